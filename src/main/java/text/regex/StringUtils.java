package text.regex;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions under the static names the code calls them by.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean isBlankText(CharSequence text) {
        return isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The last index of the character, or -1 (the two numbers are the default-argument flags). */
    public static int indexOfFrom(CharSequence text, int startIndex, int flags, char c) {
        return text.toString().lastIndexOf(c);
    }

    /** The last index of the text, or -1. */
    public static int indexOfFrom(int flags, CharSequence text, String part) {
        return text.toString().lastIndexOf(part);
    }
}
