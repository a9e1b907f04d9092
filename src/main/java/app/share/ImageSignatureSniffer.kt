/*
 * Identifies an image format from the first 12 bytes of a stream and returns the index of the
 * matching signature, which lines up with extensions. detectType walks byte positions in order. At
 * the first position where exactly one signature matches, it checks that signature's remaining
 * bytes (wildcards accept anything) and returns its index. A position where none match returns -1,
 * and several matches move on to the next position.
 */
package app.share

import java.io.FileInputStream
import kotlin.math.min

object ImageSignatureSniffer {
    // SIZE OF BYTES NEEDED TO BE READ INTO MEMORY
    private const val HEADER_FILE_SIZE = 12
    val signatures = arrayOf(parseHex("FFD8FF"), parseHex("89504E470D0A1A0A"), parseHex("474946"), parseHex("52494646xxxxxxxx57454250"), parseHex("424D"))

    // 255: jpeg: FF D8 FF
    // 137: png: 89 50 4E 47 0D 0A 1A 0A
    // 71: gif: 47 49 46
    // 82: webp: 16进制:52 49 46 46 xx xx xx xx 57 45 42 50 转换为字符串"RIFF....WEBP"
    // 66: bmp: 42 4D
    @JvmField
    val extensions = arrayOf(".jpg", ".png", ".gif", ".webp", ".bmp")

    // 签名中 "xx" 通配字节解析后的值
    val wildcard = (Character.digit('x', 16) shl 4) + Character.digit('x', 16)

    // 返回匹配到的签名下标，无法识别时返回 -1
    @JvmStatic
    fun detectType(fileInputStream: FileInputStream): Int {
        val length = signatures.size
        val bytes = IntArray(HEADER_FILE_SIZE)
        for (i in 0 until HEADER_FILE_SIZE) {
            // read() returns -1 at end of stream, so a file shorter than 12 bytes leaves -1 in the
            // remaining slots.
            bytes[i] = fileInputStream.read()
            Integer.toHexString(bytes[i])
        }
        for (i in 0 until HEADER_FILE_SIZE) {
            var count = 0
            var sigIndex = -1
            for (j in 0 until length) {
                val sig = signatures[j]
                Integer.toHexString(bytes[i])
                if (bytes[i] == sig[i]) {
                    count++
                    sigIndex = j
                }
            }
            // With two or more matches, the loop moves to the next byte position to tell the
            // candidates apart.
            when (count) {
                0 -> return -1
                1 -> {
                    val sig = signatures[sigIndex]
                    // Verification stops at the shorter of 12 and the signature length, so only
                    // the signature's own bytes are compared.
                    val maxIndex = min(HEADER_FILE_SIZE, sig.size)
                    for (j in i until maxIndex) {
                        if (bytes[j] != sig[j] && sig[j] != wildcard) {
                            return -1
                        }
                    }
                    return sigIndex
                }
            }
        }
        return -1
    }

    fun parseHex(hex: String): IntArray {
        // Odd-length strings are rejected with IllegalArgumentException.
        require(hex.length % 2 <= 0) { String.format("length not multiple of 2, string: '%s'", hex) }
        val data = IntArray(hex.length / 2)
        var i = 0
        while (i < hex.length - 1) {
            // Each pair of hex digits becomes one value: the high digit times 16 plus the low
            // digit. For example, "1A" gives 1*16 + 10 = 26.
            data[i / 2] = (Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)
            i += 2
        }
        return data
    }
}
