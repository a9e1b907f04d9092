/*
 * Stateless helpers that render an MD5 digest as lowercase hex, read a whole Reader into a String,
 * and reject null map entries or negative counts.
 */
package app.common

import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {



    @JvmStatic
    fun md5Hex(str: String?): String {
        val format = ""
        if (str == null) {
            return format
        }

        try {
            // The text is encoded with the platform default charset, so non-ASCII input can hash
            // differently between platforms. A null input or a missing MD5 provider gives an empty
            // string.
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(
                str.toByteArray(Charset.defaultCharset()),
                0,
                str.toByteArray(Charset.defaultCharset()).size
            )
            val md5str: ByteArray = messageDigest.digest() ?: return format
            val hexStrBuffer = StringBuffer(md5str.size * 2)

            for (i in md5str.indices) {
                // Each byte becomes two hex digits, high nibble first. For byte 0xA7, (0xA7 and
                // 240) shr 4 is 10, giving 'a', and 0xA7 and 15 is 7, giving '7'.
                hexStrBuffer.append("0123456789abcdef"[md5str[i].toInt() and 240 shr 4])
                hexStrBuffer.append("0123456789abcdef"[md5str[i].toInt() and 15])
            }

            return hexStrBuffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return format
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readAll(reader: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)

        var read: Int
        // Copies in chunks of 8192 chars until read returns -1; the reader is not closed here.
        while (reader.read(buffer).also { read = it } >= 0) {
            writer.write(buffer, 0, read)
        }

        return writer.toString()
    }



    @JvmStatic
    fun checkEntry(key: Any?, value: Any?) {
        if (key == null) {
            throw NullPointerException("null key in entry: " + "null=" + value)
        }
        if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    @JvmStatic
    fun checkNonnegative(value: Int, name: String) {
        require(value >= 0) { "$name cannot be negative but was: $value" }
    }
}
