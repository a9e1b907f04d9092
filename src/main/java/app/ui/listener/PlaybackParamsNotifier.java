/*
 * Event that tells a Player.Listener about the playback parameters held in a PlaybackInfo
 * snapshot.
 */
package app.ui.listener;

import app.tasks2.PlaybackInfo;

import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

public final class PlaybackParamsNotifier implements ListenerSet.Event {

    public final PlaybackInfo state;

    public PlaybackParamsNotifier(PlaybackInfo playbackInfo) {
        this.state = playbackInfo;
    }

    @Override
    public final void invoke(Object o) {
        Player.Listener listener = (Player.Listener) o;
        int i = AdSession.initMarker;
        // The parameters are read from the snapshot when invoke runs, not when the event was
        // built.
        listener.onPlaybackParametersChanged(this.state.playbackParameters);
    }
}
