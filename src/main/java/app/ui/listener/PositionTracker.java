/*
 * Playback clock that extrapolates a position from wall time while started. resetPosition sets the
 * base and, if running, restarts the time reference. getPositionUs adds the time elapsed since
 * then, scaled by speed. Changing parameters while started rebases first, so earlier time keeps
 * the old speed.
 */
package app.ui.listener;

import android.os.SystemClock;

import media.PlaybackParameters;

import app.util.AppConstants;
import androidx.media3.common.util.Clock;

public final class PositionTracker implements MediaClock {
    public final Clock clock;
    public boolean started;
    public long startTimeMs;
    public long basePositionMs;
    public PlaybackParameters playbackParameters;

    public PositionTracker(Clock clock) {
        this.clock = clock;
        this.playbackParameters = PlaybackParameters.DEFAULT;
    }

    /**
     * When not started only the base changes; the time reference is set when needed.
     */
    public final void resetPosition(long j) {
        this.basePositionMs = j;
        if (this.started) {
            // The clock is only null-checked; time comes from SystemClock.elapsedRealtime
            // directly.
            this.clock.getClass();
            this.startTimeMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final long getPositionUs() {
        long j = this.basePositionMs;
        if (this.started) {
            this.clock.getClass();
            long jElapsedRealtime = SystemClock.elapsedRealtime() - this.startTimeMs;
            PlaybackParameters params = this.playbackParameters;
            // At speed 1.0 the elapsed milliseconds go through AppConstants.msToUs; at any other
            // speed they are multiplied by scaledUsPerMs, so 100 ms at a value of 1500 adds
            // 150000.
            j += params.speed == 1.0f ? AppConstants.msToUs(jElapsedRealtime) : jElapsedRealtime * params.scaledUsPerMs;
        }
        return j;
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.playbackParameters;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters params) {
        // Rebasing folds the time run so far into the base at the old speed before the new speed
        // applies.
        if (this.started) {
            resetPosition(getPositionUs());
        }
        this.playbackParameters = params;
    }

    @Override
    public final boolean isEnded() {
        // This clock never reports an end.
        return false;
    }
}
