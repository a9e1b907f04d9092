package media.hls;

/** Text made of a prefix followed by a number, e.g. ("0", 7) gives "07". */
public final class NumberFormatUtils {
    public static String concat(int number, String prefix) {
        return prefix + number;
    }

    public static String appendNumber(int number, String prefix) {
        return concat(number, prefix);
    }

    public static String withPrefix(int number, String prefix) {
        return concat(number, prefix);
    }

    public static String format(int number, String prefix) {
        return concat(number, prefix);
    }
}
