package app.util;

/**
 * Log text for a measured duration: the label followed by the milliseconds.
 */
public final class DurationFormatter {
    public static String format(long millis, String label) {
        return label + millis;
    }
}
