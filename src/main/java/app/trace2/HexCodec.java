package app.trace2;

import java.util.Arrays;

/** Utility class for working with hex strings. */
public final class HexCodec {
    /**
     * 512-entry table: index b holds the high hex digit of b, and index 256|b the low digit. For
     * example, 0xA7 gives 'a' and '7'.
     */
    public static final char[] HEX_DIGITS;

    static {
        char[] chars = new char[512];
        for (int i = 0; i < 256; ++i) {
            chars[i] = "0123456789abcdef".charAt(i >>> 4);
            chars[256 | i] = "0123456789abcdef".charAt(i & 0xF);
        }
        HEX_DIGITS = chars;
    }

    // Builds a lookup table for unicode chars in range 0 - 127: each valid hex char maps to its
    // value, any other char to (byte)-1. The table is not kept.
    static {
        byte[] chars = new byte[128];
        Arrays.fill(chars, (byte) -1);
        for (int i = 0; i < 16; ++i) {
            chars["0123456789abcdef".charAt(i)] = (byte) i;
        }
    }

    /**
     * Writes a {@code byte} as a hex string (1 byte = 2 chars) to the given char array at the given
     * offset.
     *
     * @param src the byte to be converted.
     * @param dest the array where the 2 chars are written
     * @param destOffset the offset of the destination array where the first char is written
     */
    public static void writeHexByte(byte src, char[] dest, int destOffset) {
        // Masking maps negative bytes to 0..255 so they index the table. For example, (byte)-1
        // becomes 255 and writes "ff".
        int b = src & 0xFF;
        char[] digits = HEX_DIGITS;
        dest[destOffset] = digits[b];
        // Setting bit 256 selects the low-digit half of the table.
        dest[destOffset + 1] = digits[b | 256];
    }

    /**
     * Writes 8 {@code byte}s as a zero-value hex string (8 bytes = 16 chars) to the given char array
     * at the given offset.
     *
     * @param dest the array where the 16 chars are written
     * @param destOffset the offset of the destination array where the first char is written
     */
    public static void writeZeroBytes(char[] dest, int destOffset) {
        // Fills dest[destOffset..destOffset+15] with '0'. dest needs those 16 slots or
        // ArrayIndexOutOfBoundsException is thrown.
        writeHexByte((byte)(int)(0L), dest, destOffset);
        writeHexByte((byte)(int)(0L), dest, destOffset + 2);
        writeHexByte((byte)(int)(0L), dest, destOffset + 4);
        writeHexByte((byte)(int)(0L), dest, destOffset + 6);
        writeHexByte((byte)(int)(0L), dest, destOffset + 8);
        writeHexByte((byte)(int)(0L), dest, destOffset + 10);
        writeHexByte((byte)(int)(0L), dest, destOffset + 12);
        writeHexByte((byte)(int)(0L), dest, destOffset + 14);
    }
}
