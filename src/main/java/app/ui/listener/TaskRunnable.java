/*
 * Runnable whose meaning depends on kind. Kind 0 applies a PlaybackInfoUpdate to an AdSession once
 * all pending acks are in, syncing per-source timelines and working out a discontinuity position.
 * Kind 1 reports an exception to the session's analytics collector. Kind 2 completes a future with
 * whether a use case is attached. Any other kind hands an image to a listener. The fields first
 * and second are cast per kind, so they must match it.
 */
package app.ui.listener;

import app.tasks2.PlaybackInfo;

import app.core.AsyncTaskHolder;
import camera.RepeatingUseCase;

import capture.ImageSource;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Arrays;
import java.util.List;

import androidx.media3.common.Timeline;

import renderer.SinkCallbacks;

import source.MediaSource;

import app.util.AppConstants;
import app.util.ProtoFactory;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // This flag is the discontinuity result in kind 0 and the attached result in kind 2, and
        // it defaults to false in both.
        boolean matchedPeriod = false;
        switch (kind) {
            case 0:
                AdSession session = (AdSession) this.first;
                PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate) this.second;
                // Acks are counted down; state is applied only when the count reaches exactly
                // zero, so partial updates just record a discontinuity.
                session.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    session.pendingDiscontinuityReason = update.discontinuityReason;
                    session.pendingDiscontinuity = true;
                }
                if (session.pendingOperationAcks == 0) {
                    Timeline newTimeline = update.playbackInfo.timeline;
                    // Going from a non-empty to an empty timeline clears the masking window to -1
                    // and position 0.
                    if (!session.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        session.maskingWindowIndex = -1;
                        session.maskingWindowPositionMs = 0;
                    }
                    if (!newTimeline.isEmpty()) {
                        List<Timeline> children = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        // The playlist must have exactly one child timeline per source holder;
                        // each holder is then given the child at the same index.
                        ProtoFactory.checkState(children.size() == session.sourceHolders.size());
                        for (int i = 0; i < children.size(); i++) {
                            ((AdSession.SourceHolder) session.sourceHolders.get(i)).timeline = children.get(i);
                        }
                    }
                    // positionMs keeps this value unless a pending discontinuity yields a real
                    // position.
                    long positionMs = -9223372036854775807L;
                    if (session.pendingDiscontinuity) {
                        // The flag is set when the period changes or the requested content
                        // position differs from the current position.
                        if (!update.playbackInfo.periodId.equals(session.playbackInfo.periodId) || update.playbackInfo.requestedContentPositionUs != session.playbackInfo.positionUs) {
                            matchedPeriod = true;
                        }
                        if (matchedPeriod) {
                            // For an empty timeline or an ad period the requested content position
                            // is used as is; otherwise the period's offset in its window is added,
                            // so 2000000 requested plus an offset of 500000 gives 2500000.
                            if (newTimeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                positionMs = update.playbackInfo.requestedContentPositionUs;
                            } else {
                                PlaybackInfo info = update.playbackInfo;
                                MediaSource.PeriodId periodId = info.periodId;
                                Object obj = periodId.periodUid;
                                long j = info.requestedContentPositionUs;
                                Timeline.Period period = session.period;
                                newTimeline.getPeriodByUid(obj, period);
                                positionMs = j + period.positionInWindowUs;
                            }
                        } else {
                            positionMs = -9223372036854775807L;
                        }
                    }
                    // Cleared before updatePlaybackInfo so a re-entrant update does not see the
                    // old discontinuity.
                    session.pendingDiscontinuity = false;
                    session.updatePlaybackInfo(
                            update.playbackInfo, 1, matchedPeriod, session.pendingDiscontinuityReason, positionMs, -1);
                }
                return;
            case 1:
                SinkCallbacks sessionTask = (SinkCallbacks) this.first;
                sessionTask.getClass();
                int i2 = AppConstants.version;
                AdSession.SessionHolder sessionWrapper = sessionTask.holder;
                Exception exception = (Exception) this.second;
                // The exception is handed to the analytics collector of the session reached
                // through the holder.
                sessionWrapper.session.analyticsCollector.reportError(exception);
                return;
            case 2:
                AsyncTaskHolder holder = (AsyncTaskHolder) this.first;
                RepeatingUseCase request = holder.repeatingUseCase;
                // With no repeating use case the future completes with false.
                if (request != null) {
                    String taskTag = AsyncTaskHolder.idFor(request);
                    matchedPeriod = holder.attachState.isAttached(taskTag);
                }
                Boolean result = matchedPeriod;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.second;
                completer.set(result);
                return;
            default:
                // Every kind other than 0, 1 and 2 lands here.
                androidx.camera.core.d_2 imageProxy = (androidx.camera.core.d_2) this.first;
                imageProxy.getClass();
                ImageSource.Listener analyzer = (ImageSource.Listener) this.second;
                analyzer.onImageAvailable(imageProxy);
        }
    }
}
