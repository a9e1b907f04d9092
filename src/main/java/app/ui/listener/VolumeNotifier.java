/*
 * Event that tells a Player.Listener the volume value captured when it was built.
 */
package app.ui.listener;

import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

public final class VolumeNotifier implements ListenerSet.Event {

    public final float volume;

    public VolumeNotifier(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object o) {
        Player.Listener listener = (Player.Listener) o;
        int i = AdSession.initMarker;
        // The float is passed unchanged, so the range is whatever the caller supplied.
        listener.onVolumeChanged(this.volume);
    }
}
