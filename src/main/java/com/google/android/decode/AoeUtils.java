package com.google.android.decode;

/**
 * Stand-in for the app's native asset decoder (the bundled junk databases are stored encoded).
 * The native library is not part of these sources: while it is not loaded, nothing is decoded
 * and the bytes stay as read.
 */
public final class AoeUtils {

    public static boolean loaded;

    static {
        try {
            System.loadLibrary("aoe");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }
    }

    /** Decodes len bytes of buffer from off in place; position is their offset in the asset. */
    public static void a(long position, byte[] buffer, int off, int len) {
        if (loaded) {
            decode(position, buffer, off, len);
        }
    }

    private static native void decode(long position, byte[] buffer, int off, int len);
}
