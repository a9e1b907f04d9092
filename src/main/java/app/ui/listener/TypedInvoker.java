/*
 * Event used by two listener lists. Type 0 reports a PlaybackInfo's playback state to a
 * Player.Listener, and any other type passes a VideoEvent to a PlayerEventListener.
 */
package app.ui.listener;

import app.tasks2.PlaybackInfo;

import events.PlayerEventListener;

import androidx.media3.common.Player;

import util.ListenerList;

import androidx.media3.common.util.ListenerSet;

import video.VideoEvent;

public final class TypedInvoker implements ListenerSet.Event, ListenerList.Event {
    public final int type;
    public final Object payload;

    public TypedInvoker(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void invoke(Object o) {
        // The payload must match the type: a PlaybackInfo for type 0, a VideoEvent otherwise.
        switch (type) {
            case 0:
                Player.Listener listener = (Player.Listener) o;
                int i = AdSession.initMarker;
                // Only the state field of the snapshot is sent.
                listener.onPlaybackStateChanged(((PlaybackInfo) payload).playbackState);
                return;
            // Every type other than 0 lands here.
            default:
                ((PlayerEventListener) o).onVideoEvent((VideoEvent) payload);
                return;
        }
    }
}
