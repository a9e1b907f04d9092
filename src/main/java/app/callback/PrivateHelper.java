/*
 * Two static helpers. One rejects arrays that hold a null within their first count slots; the
 * other turns a string into text through the native decoder when that decoder is loaded.
 */
package app.callback;

import media.hls.NumberFormatUtils;

import app.tool.decode.Decoder;

import java.nio.charset.StandardCharsets;

public final class PrivateHelper {

    public static final PrivateHelper INSTANCE = new PrivateHelper();

    public static void checkNotNullElements(int count, Object[] objArr) {
        for (int i = 0; i < count; i++) {
            // Only indexes below count are checked, and the first null found throws with its index
            // in the message.
            if (objArr[i] == null) {
                throw new NullPointerException(NumberFormatUtils.concat(i, "at index "));
            }
        }
    }

    public static String decodeString(String str, String key) {
        byte[] bytes;
        if (!Decoder.nativeLoaded) {
            // Without the native library, the input is encoded with the platform default charset
            // and read back as UTF-8, which on Android returns the same text.
            bytes = str.getBytes();
        } else {
            bytes = Decoder.decodeBytesNative(str, key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
