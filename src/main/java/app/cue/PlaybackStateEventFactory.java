/*
 * Creates an empty builder for platform playback state change events.
 */
package app.cue;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventFactory {
    public static PlaybackStateEvent.Builder createStateBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
