package crypto;

import android.content.Context;

import app.cache.PathHashUtil;

/**
 * The text cipher of the media backup files ("dm", "df") and of the mail / purchase-report server's
 * payloads: the app's own AES transform in its hex form, keyed by the package name. A failed
 * transform gives null.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String encrypt(Context context, String text) {
        return PathHashUtil.INSTANCE.hexEncrypt(text, context.getPackageName());
    }

    /** Surrounding white space (a server reply's trailing newline) is not part of the cipher text. */
    public static String decrypt(Context context, String text) {
        return PathHashUtil.INSTANCE.hexDecrypt(text.trim(), context.getPackageName());
    }
}
