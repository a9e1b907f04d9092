/*
 * Creates an empty builder for platform playback metrics reports.
 */
package app.cue;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFactory {
    public static PlaybackMetrics.Builder createMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
