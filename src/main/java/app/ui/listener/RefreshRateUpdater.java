package app.ui.listener;

import app.tasks2.PlaybackInfo;

import analytics.AnalyticsListener;

import android.view.Display;

import androidx.media3.common.Player;

import debug.DebugLog;

import androidx.media3.common.util.ListenerSet;

import video.HeartbeatStorage;

public final class RefreshRateUpdater implements ListenerSet.Event {
    public final int kind;
    public final Object target;


    /**
     * The event time is ignored. This builds kind 1.
     */
    public RefreshRateUpdater(AnalyticsListener.EventTime eventTime, AdItem adItem) {
        this.kind = 1;
        this.target = adItem;
    }

    public RefreshRateUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    public void onDisplayChanged(Display display) {
        HeartbeatStorage storage = (HeartbeatStorage) this.target;
        storage.getClass();
        if (display != null) {
            // Frame duration in ns from the refresh rate, e.g. 60 Hz gives 16,666,666.
            long frameDuration = (long) (1.0E9d / display.getRefreshRate());
            storage.frameDurationNs = frameDuration;
            // The offset is 80% of a frame, e.g. 16,666,666 gives 13,333,332.
            storage.frameOffsetNs = (frameDuration * 80) / 100;
            return;
        }
        // With no display, both values fall back to Long.MIN_VALUE + 1.
        DebugLog.warn();
        storage.frameDurationNs = -9223372036854775807L;
        storage.frameOffsetNs = -9223372036854775807L;
    }


    @Override
    public void invoke(Object o) {
        final Object target = this.target;
        // Kind 0 sends play-when-ready from a PlaybackInfo. Any other kind sends an AdItem to
        // analytics listeners.
        switch (this.kind) {
            case 0:
                final Player.Listener listener = (Player.Listener) o;
                int i = AdSession.initMarker;
                PlaybackInfo state = (PlaybackInfo) target;
                listener.onPlayWhenReadyChanged(state.playWhenReady, state.playWhenReadyChangeReason);
                return;
            default:
                ((AnalyticsListener) o).onAdItemUpdated((AdItem) target);
        }

    }
}
