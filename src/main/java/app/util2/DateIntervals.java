/*
 * Wraps a start and end time in an ICU DateInterval, passing both through unchecked.
 */
package app.util2;

import android.icu.util.DateInterval;

public final class DateIntervals {
     public static DateInterval create(long start, long end) {
        return new DateInterval(start, end);
    }
}
