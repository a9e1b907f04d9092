/*
 * Reads the lpTelemetryControlInfo extra as an ab_2 with the typed getParcelableExtra, which
 * returns null when the extra is absent.
 */
package app.helpers;

import android.content.Intent;

import com.inmobi.media.ab_2;

public final class TelemetryIntents {
    public static Object getTelemetryControlInfo(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", ab_2.class);
    }
}
