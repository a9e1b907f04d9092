package app.ui.listener;

import media.Player;

import util.ListenerSet;

/**
 * Delivers one fixed volume to each Player listener it is invoked on.
 */
public final class VolumeNotifier implements ListenerSet.Invoker {

    public final float volume;

    public VolumeNotifier(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object o) {
        Player.Listener listener = (Player.Listener) o;
        int i = AdSession.initMarker;
        listener.onVolumeChanged(this.volume);
    }
}
