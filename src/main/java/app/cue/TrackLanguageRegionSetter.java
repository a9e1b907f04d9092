/*
 * Sets the language region string on a platform track change event builder.
 */
package app.cue;

import android.media.metrics.TrackChangeEvent;

public final class TrackLanguageRegionSetter {
    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }
}
