/*
 * Immutable snapshot of player state: the timeline, current and content period ids, track
 * selection, playback flags and parameters, plus four volatile position fields. Each change goes
 * through a copyWith method, which builds a new instance with one group of values replaced and all
 * other values carried over. While isPlaying holds, getEstimatedPositionUs projects the position
 * forward from the last update time at the current speed. copyWithUpdatedPosition stores that
 * estimate with a fresh timestamp. createInitial gives the starting snapshot with an empty
 * timeline, tracks and metadata and the shared dummy period id.
 */
package app.tasks2;

import android.os.SystemClock;

import app.bundle.TrackSelectorResult;

import collect.ImmutableArrayList;

import metadata.Metadata;

import source.MediaSource;
import source.TrackGroupArray;

import util.PlayerUtil;

import java.util.List;

@Deprecated
public final class PlaybackInfo {
    public final Timeline timeline;

    public final MediaSource.MediaPeriodId periodId;
    public final long requestedContentPositionUs;

    public final long durationUs;
    public final int playbackState;

    public final NativeAdItem playbackError;
    public final boolean isLoading;

    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;

    public final List<Metadata> staticMetadata;
    public final MediaSource.MediaPeriodId contentPeriodId;

    public final boolean playWhenReady;
    public final int playbackSuppressionReason;

    public final PlaybackParameters playbackParameters;
    public final boolean sleepingForOffload;


    /**
     * These fields are volatile and non-final, so other threads can read and change them without a
     * new snapshot; getEstimatedPositionUs rereads two of them until they agree.
     */
    public volatile long bufferedPositionUs;
    public volatile long contentPositionUs;
    public volatile long positionUs;
    /**
     * Time base for the estimate, in SystemClock.elapsedRealtime milliseconds; the copies that
     * change the position set it to the current time.
     */
    public volatile long positionUpdateTimeMs;


    /**
     * Built once from a fresh Object in the static block and shared by every initial snapshot as
     * both periodId and contentPeriodId.
     */
    public static final MediaSource.MediaPeriodId DUMMY_MEDIA_PERIOD_ID;

    /**
     * The caller supplies the empty track selector result. Positions start at 0 and playWhenReady
     * at false, so an initial snapshot never counts as playing.
     */
    public static PlaybackInfo createInitial(TrackSelectorResult emptyTrackSelectorResult) {
        return new PlaybackInfo(
                Timeline.EMPTY,
                DUMMY_MEDIA_PERIOD_ID,
                /* requestedContentPositionUs= */ -9223372036854775807L,
                /* durationUs= */ 0,
                /* playbackState= */ 1,
                /* playbackError= */ null,
                /* isLoading= */ false,
                TrackGroupArray.EMPTY,
                emptyTrackSelectorResult,
                ImmutableArrayList.EMPTY,
                DUMMY_MEDIA_PERIOD_ID,
                /* playWhenReady= */ false,
                /* playbackSuppressionReason= */ 0,
                PlaybackParameters.DEFAULT,
                /* bufferedPositionUs= */ 0,
                /* totalBufferedDurationUs= */ 0,
                /* positionUs= */ 0,
                /* positionUpdateTimeMs= */ 0,
                /* sleepingForOffload= */ false);
    }

    public PlaybackInfo(
            Timeline timeline,
            MediaSource.MediaPeriodId periodId,
            long requestedContentPositionUs,
            long durationUs,
            int playbackState,
            NativeAdItem playbackError,
            boolean isLoading,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List<Metadata> staticMetadata,
            MediaSource.MediaPeriodId contentPeriodId,
            boolean playWhenReady,
            int playbackSuppressionReason,
            PlaybackParameters playbackParameters,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long positionUs,
            long positionUpdateTimeMs,
            boolean sleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.contentPeriodId = contentPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.contentPositionUs = bufferedPositionUs;
        this.bufferedPositionUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.sleepingForOffload = sleepingForOffload;
    }

    /**
     * When not playing, the stored position is returned unchanged, since it is not advancing.
     */
    public long getEstimatedPositionUs() {
        if (!isPlaying()) {
            return positionUs;
        }
        long elapsedTimeMs;
        long bufferedPositionUs;
        // Reading the timestamp and position again until the timestamp is unchanged gives a
        // position read while the timestamp stayed the same, even if another thread writes them
        // meanwhile.
        do {
            elapsedTimeMs = positionUpdateTimeMs;
            bufferedPositionUs = this.positionUs;
        } while (elapsedTimeMs != positionUpdateTimeMs);
        long durationMs = android.os.SystemClock.elapsedRealtime() - elapsedTimeMs;
        // The elapsed time is scaled by speed and truncated to whole milliseconds. For example, a
        // position of 2000 ms stored 500 ms ago at speed 1.5 gives 2000 + 750 = 2750 ms before
        // conversion back to microseconds.
        long estimatedPositionMs =  PlayerUtil.usToMs(bufferedPositionUs) + ((long) (durationMs * playbackParameters.speed));
        return PlayerUtil.msToUs(estimatedPositionMs);
    }


    /**
     * Counts as playing only in state 3 with playWhenReady set and suppression reason 0; every
     * other combination returns the stored position unchanged.
     */
    public boolean isPlaying() {
        return playbackState == 3
                && playWhenReady
                && playbackSuppressionReason == 0;
    }

    /**
     * Stores the current estimate as the new position and stamps it with the current time, so
     * later estimates start from this point rather than the older one.
     */
    public PlaybackInfo copyWithUpdatedPosition() {
        return new PlaybackInfo(timeline,
                periodId,
                requestedContentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                contentPositionUs,
                bufferedPositionUs,
                getEstimatedPositionUs(),
                SystemClock.elapsedRealtime(),
                sleepingForOffload);
    }

    /**
     * Only the content period id changes; periodId and all positions carry over.
     */
    public PlaybackInfo copyWithContentPeriodId(MediaSource.MediaPeriodId contentPeriodId) {
        return new PlaybackInfo(timeline,
                periodId,
                requestedContentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                contentPositionUs,
                bufferedPositionUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Replaces the period, position, requested content position, duration, buffered amount, tracks
     * and metadata in one step. The content period id and content position are kept, and the
     * update time becomes the current time, so estimates restart from the new positionUs.
     */
    public PlaybackInfo copyWithNewPosition(
            MediaSource.MediaPeriodId periodId,
            long positionUs,
            long requestedContentPositionUs,
            long durationUs,
            long totalBufferedDurationUs,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List<Metadata> staticMetadata) {
        return new PlaybackInfo(timeline,
                periodId,
                requestedContentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                this.contentPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                contentPositionUs,
                totalBufferedDurationUs,
                positionUs,
                SystemClock.elapsedRealtime(),
                sleepingForOffload);
    }

    /**
     * The arguments come in a different order from the constructor: suppression reason first, then
     * playWhenReady. Both feed isPlaying, so this copy can start or stop the position estimate.
     */
    public PlaybackInfo copyWithPlayWhenReady(
            int playbackSuppressionReason, boolean playWhenReady) {
        return new PlaybackInfo(timeline,
                periodId,
                requestedContentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                contentPositionUs,
                bufferedPositionUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Passing null clears any stored error.
     */
    public PlaybackInfo copyWithPlaybackError(NativeAdItem playbackError) {
        return new PlaybackInfo(timeline,
                periodId,
                requestedContentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                contentPositionUs,
                bufferedPositionUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * The stored position is not refreshed first, so the whole time since the last update is
     * scaled by the new speed in later estimates.
     */
    public PlaybackInfo copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlaybackInfo(timeline,
                periodId,
                requestedContentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                contentPositionUs,
                bufferedPositionUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * The position timestamp is kept, so moving into or out of state 3 changes isPlaying without
     * refreshing the position.
     */
    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(timeline,
                periodId,
                requestedContentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                contentPositionUs,
                bufferedPositionUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);

    }

    /**
     * Only the timeline is swapped; period ids and positions are kept unchanged.
     */
    public PlaybackInfo copyWithTimeline(Timeline timeline) {
        return new PlaybackInfo(timeline,
                periodId,
                requestedContentPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                playbackParameters,
                contentPositionUs,
                bufferedPositionUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }


    static {
        DUMMY_MEDIA_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());
    }

}
