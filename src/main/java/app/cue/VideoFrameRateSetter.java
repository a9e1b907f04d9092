/*
 * Sets the video frame rate on a platform track change event builder.
 */
package app.cue;

import android.media.metrics.TrackChangeEvent;

public final class VideoFrameRateSetter {
    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }
}
