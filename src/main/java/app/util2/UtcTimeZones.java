/*
 * Returns the ICU time zone for UTC, looked up by its ID on each call.
 */
package app.util2;

import android.icu.util.TimeZone;

public final class UtcTimeZones {

    public static TimeZone utc() {
        return TimeZone.getTimeZone("UTC");
    }
}
