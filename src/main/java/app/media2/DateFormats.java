/*
 * Formats epoch milliseconds as year-month-day text with a fresh SimpleDateFormat on each call,
 * using the default time zone.
 */
package app.media2;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormats {
    public static final DateFormats INSTANCE = new DateFormats();

    public static String formatDate(long j) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(j));
    }
}
