package app.cache

import android.text.TextUtils
import app.callback.CryptoHelper
import app.db.RowMapper
import app.device.DeviceConstants
import java.security.MessageDigest

/**
 * 路径哈希工具 - 处理路径相关的MD5哈希和加密操作
 */
object PathHashUtil : RowMapper<Pair<String, String>> {
    fun hexDecrypt(str: String, key: String): String? {
        return try {
            // Two hex characters make one byte, so length / 2 rounds down and an odd trailing
            // character is ignored; "0aff" becomes the bytes 10 and -1.
            val bArr = ByteArray(str.length / 2 as Int)
            var i = 0
            while (i < bArr.size) {
                var i2 = i * 2
                val digit: Int = Character.digit(str[i2] as Char, 16)
                val i3: Int
                if (digit != -1) {
                    i3 = i2 + 1
                } else {
                    // A non-hex character throws, and the outer catch turns it into a printed
                    // stack trace and a null result.
                    throw IllegalArgumentException("Invalid Hexadecimal Character: " + str[i2])
                }
                val digit2: Int = Character.digit(str[i3] as Char, 16)
                if (digit2 != -1) {
                    bArr.set(i as Int, ((digit shl 4) + digit2).toByte())
                    i++
                } else {
                    throw IllegalArgumentException("Invalid Hexadecimal Character: " + str[i2 + 1])
                }
            }
            // The bytes go to CryptoHelper.aesTransform with mode 2, whereas hexEncrypt uses mode
            // 1.
            val aesTransform: ByteArray? = CryptoHelper.aesTransform(2, key, bArr)
            if (aesTransform != null) {
                String(aesTransform, Charsets.UTF_8)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun hexEncrypt(str: String, key: String): String? {
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        val aesTransform = CryptoHelper.aesTransform(1, key, bytes) ?: return null
        if (aesTransform.isEmpty()) {
            return ""
        }
        val cArr: CharArray = DeviceConstants.HEX_DIGITS
        val stringBuffer = StringBuffer(aesTransform.size * 2 as Int)
        for (b in aesTransform) {
            // shr 4 and 15 masks off the sign extension of negative bytes, so the byte -1 (0xFF)
            // gives index 15 twice and every byte yields exactly two characters.
            stringBuffer.append(
                cArr[((b as Byte).toInt() shr 4 and 15) as Int].toChar()
            )
            stringBuffer.append(cArr[(b.toInt() and 15) as Int].toChar())
        }
        return stringBuffer.toString()
    }

    fun encodePath(path: String): String {
        var path = path
        if (path.startsWith("/")) {
            path = path.substring(1)
        }
        val encodePath: String
        if (TextUtils.isEmpty(path)) {
            encodePath = ""
        } else {
            // 末尾的空段也保留，对应的分隔符'+'同样会被写入
            val split = path.split("/").toTypedArray()
            val sb = StringBuilder()
            var i = 0
            val length = split.size as Int
            // For "/Foo//bar" the segments are "Foo", "" and "bar", so the joined text is
            // hash(foo) + "++" + hash(bar) before encryption.
            while (i < length) {
                val str = split[i]
                if (!TextUtils.isEmpty(str)) {
                    // Only ASCII capitals are lowered, so segment hashes ignore case for A-Z but
                    // not for other letters.
                    val toAscii = PathHashUtil.toLowerAscii(str)
                    sb.append(PathHashUtil.md5Hex("SALT_PRE" + toAscii + "SALT_SUF"))
                }
                if (i != split.size - 1) {
                    sb.append('+')
                }
                i++
            }
            encodePath = sb.toString()
        }
        return PathHashUtil.hexEncrypt(encodePath, "PLACEHOLDER_KEY2")!!
    }

    fun md5Hex(str: String): String? {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
            val digest = messageDigest.digest(bytes)
            if (digest.isEmpty()) {
                return ""
            }
            val cArr: CharArray = DeviceConstants.HEX_DIGITS
            val stringBuffer = StringBuffer(digest.size * 2 as Int)
            for (b in digest) {
                stringBuffer.append(cArr[((b as Byte).toInt() shr 4 and 15) as Int].toChar())
                stringBuffer.append(cArr[(b.toInt() and 15) as Int].toChar())
            }
            stringBuffer.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Uses the same prefix and suffix as encodePath's per-segment hashing, so
     * md5Salted(toLowerAscii(segment)) equals that segment's piece of the joined path.
     */
    fun md5Salted(str: String): String {
        val md5Hex = md5Hex("SALT_PRE" + str + "SALT_SUF")
        return md5Hex!!
    }

    fun toLowerAscii(str: String): String {
        if (str.isEmpty()) {
            return str
        }

        val cArr: CharArray = str.toCharArray()
        var i = 0
        val length = cArr.size as Int
        while (i < length) {
            var c: Char = cArr[i] as Char
            // '[' follows 'Z' in ASCII, so the range is exactly A-Z, and adding 32 gives the
            // lowercase letter: "ÄB" becomes "Äb".
            if ('A' <= c && c < '[') {
                c += 32
                cArr[i] = c as Char
            }
            i++
        }
        return String(cArr)
    }

    public override fun map(dataMap: HashMap<String, Any?>): Pair<String, String> {
        return Pair(dataMap["c"].toString(), hexDecrypt(dataMap["d"].toString(), "PLACEHOLDER_KEY1")!!)
    }
}
