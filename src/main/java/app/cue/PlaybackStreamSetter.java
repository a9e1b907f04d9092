/*
 * Sets the stream type code on a platform playback metrics builder.
 */
package app.cue;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackStreamSetter {
    public static void setStreamType(PlaybackMetrics.Builder builder, int type) {
        builder.setStreamType(type);
    }
}
