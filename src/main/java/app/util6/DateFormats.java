package app.util6;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates, clock times and media durations as text.
 */
public final class DateFormats {

    /** A timestamp as "yyyy-MM-dd HH:mm:ss". */
    public static String format(long timeMs) {
        return formatDateWithPattern(timeMs, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateWithPattern(long timeMs, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMs));
    }

    public static String formatDate(long timeMs, String pattern) {
        return formatDateWithPattern(timeMs, pattern);
    }

    public static String formatDate(long timeMs, DateFormat format) {
        return format.format(new Date(timeMs));
    }

    /** A media duration in milliseconds, as formatDuration gives it. */
    public static String formatDate(long durationMs, boolean alwaysHours) {
        return formatDuration(durationMs, alwaysHours);
    }

    public static String formatTime(long timeMs, DateFormat format) {
        return format.format(new Date(timeMs));
    }

    /** A playback position or length in milliseconds, as formatDuration gives it. */
    public static String formatTime(long durationMs, boolean alwaysHours) {
        return formatDuration(durationMs, alwaysHours);
    }

    /**
     * A duration in milliseconds as "mm:ss", or "h:mm:ss" when it reaches an hour or alwaysHours is
     * set; e.g. 3725000 ms gives "1:02:05".
     */
    public static String formatDuration(long durationMs, boolean alwaysHours) {
        int[] parts = splitSeconds(Math.max(0L, durationMs) / 1000L);
        if (parts[0] > 0 || alwaysHours) {
            return String.format(Locale.US, "%d:%02d:%02d", parts[0], parts[1], parts[2]);
        }
        return String.format(Locale.US, "%02d:%02d", parts[1], parts[2]);
    }

    /** Seconds as {hours, minutes, seconds}. */
    public static int[] splitSeconds(long seconds) {
        return new int[]{(int) (seconds / 3600), (int) (seconds % 3600 / 60), (int) (seconds % 60)};
    }

    public static int[] splitDuration(int seconds) {
        return splitSeconds(seconds);
    }
}
