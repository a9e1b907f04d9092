/*
 * Event that notifies a Player.Listener of a position discontinuity through both of its callback
 * forms.
 */
package app.ui.listener;

import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

public final class DiscontinuityNotifier implements ListenerSet.Event {

    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;
    public final int reason;

    /**
     * The reason is the third argument, after the old and new positions.
     */
    public DiscontinuityNotifier(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        this.reason = i;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }


    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        int i = AdSession.initMarker;
        int i2 = this.reason;
        // Both listener overloads are called, reason-only first, so listeners that override either
        // form receive the event.
        listener.onPositionDiscontinuity(i2);
        listener.onPositionDiscontinuity(this.oldPosition, this.newPosition, i2);
    }
}
