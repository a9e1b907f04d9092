package app.tool.decode;

/**
 * The app's native string decoder and package check. The native library is not part of these
 * sources: while it is not loaded, nothing is decoded and the package counts as not verified.
 */
public final class Decoder {

    public static boolean nativeLoaded;

    public static boolean loaded;

    public static boolean verified;

    static {
        try {
            System.loadLibrary("decoder");
            nativeLoaded = true;
            loaded = true;
            verified = verify();
        } catch (UnsatisfiedLinkError e) {
            nativeLoaded = false;
        }
    }

    public static native byte[] decodeBytesNative(String str, String key);

    public static native String dcs(String str);

    private static native boolean verify();
}
