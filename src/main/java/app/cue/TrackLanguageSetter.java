/*
 * Sets the language string on a platform track change event builder.
 */
package app.cue;

import android.media.metrics.TrackChangeEvent;

public final class TrackLanguageSetter {
    public static void setLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }
}
