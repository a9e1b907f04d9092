/*
 * Event that tells a Player.Listener the surface's new width and height.
 */
package app.ui.listener;

import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

public final class SurfaceSizeNotifier implements ListenerSet.Event {

    public final int width;
    public final int height;

    public SurfaceSizeNotifier(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object o) {
        final Player.Listener listener = (Player.Listener) o;
        int i = AdSession.initMarker;
        // Width and height are passed in that order, as captured at construction.
        listener.onSurfaceSizeChanged(this.width, this.height);
    }
}
