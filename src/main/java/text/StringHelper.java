package text;

/**
 * String joins that the decompiled code spells as calls.
 */
public final class StringHelper {
    public static String concat(String first, Object second) {
        return first + second;
    }

    public static StringBuilder append(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
