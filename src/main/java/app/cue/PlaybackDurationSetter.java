/*
 * Sets the media duration, in milliseconds, on a platform playback metrics builder.
 */
package app.cue;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackDurationSetter {
    public static void setDurationMillis(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }
}
