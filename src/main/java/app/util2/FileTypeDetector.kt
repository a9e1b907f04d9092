package app.util2

import java.io.InputStream

/**
 * Tells a media file's type from its first bytes, for files whose names say nothing.
 */
object FileTypeDetector {
    /**
     * The suffix of the detected type (".jpg", ".png", ".gif", ".webp", ".bmp", ".mp4", ".3gp",
     * ".mkv") or "" when none matches, with the image width where the header holds it (PNG, GIF,
     * BMP), else null. Reads at most 32 bytes; the stream is closed.
     */
    @JvmStatic
    fun detect(stream: InputStream): Pair<String, Int?> {
        val head = ByteArray(32)
        var read = 0
        stream.use {
            while (read < head.size) {
                val n = it.read(head, read, head.size - read)
                if (n <= 0) break
                read += n
            }
        }
        fun at(i: Int) = if (i < read) head[i].toInt() and 0xff else -1
        fun ascii(i: Int, s: String) = s.indices.all { at(i + it) == s[it].code }
        return when {
            at(0) == 0xff && at(1) == 0xd8 && at(2) == 0xff -> Pair(".jpg", null)
            at(0) == 0x89 && ascii(1, "PNG") ->
                Pair(".png", (at(16) shl 24) or (at(17) shl 16) or (at(18) shl 8) or at(19))
            ascii(0, "GIF8") -> Pair(".gif", at(6) or (at(7) shl 8))
            ascii(0, "RIFF") && ascii(8, "WEBP") -> Pair(".webp", null)
            ascii(0, "BM") -> Pair(".bmp", at(18) or (at(19) shl 8) or (at(20) shl 16) or (at(21) shl 24))
            ascii(4, "ftyp3g") -> Pair(".3gp", null)
            ascii(4, "ftyp") -> Pair(".mp4", null)
            at(0) == 0x1a && at(1) == 0x45 && at(2) == 0xdf && at(3) == 0xa3 -> Pair(".mkv", null)
            else -> Pair("", null)
        }
    }
}
