/*
 * Serves two roles depending on the constructor. One passes a Player.Listener the owning
 * AdSession's player and the aggregated event flags. The other passes a PlaybackException to an
 * AnalyticsListener. The owner field holds either the session or the error.
 */
package app.ui.listener;

import analytics.AnalyticsListener;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

public final class EventForwarder implements ListenerSet.EventInvoker, ListenerSet.Event {

    public final Object owner;

    public EventForwarder(AdSession session) {
        this.owner = session;
    }

    /**
     * The event time is not kept; only the error is stored.
     */
    public EventForwarder(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        this.owner = error;
    }


    /**
     * Valid only when built from an AdSession, because owner is cast to AdSession here.
     */
    @Override
    public void invoke(Object obj, FlagSet flags) {
        Player.Listener listener = (Player.Listener) obj;
        int i = AdSession.initMarker;
        AdSession parent = (AdSession) this.owner;
        parent.getClass();
        // The flag set from ListenerSet is wrapped as Player.Events so the listener sees every
        // event of the iteration at once.
        Player.Events events = new Player.Events(flags);

        listener.onEvents(parent.player, events);
    }

    /**
     * Valid only when built from the error constructor, because owner is cast to
     * PlaybackException.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlayerError((PlaybackException) this.owner);
    }
}
