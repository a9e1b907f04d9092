package util.hex

/** Hex digits of host addresses. */
object HexCodec {
    /** The value of an ASCII hex digit, or -1 for any other character. */
    fun parseHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }
}
