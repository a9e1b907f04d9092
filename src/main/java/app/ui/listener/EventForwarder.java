package app.ui.listener;

import analytics.AnalyticsListener;

import media.FlagSet;
import media.PlaybackException;
import media.Player;

import util.ListenerSet;

/**
 * owner is an AdSession for the two-argument invoke, or a PlaybackException for the one-argument
 * invoke.
 */
public final class EventForwarder implements ListenerSet.EventInvoker, ListenerSet.Invoker {

    public final Object owner;

    public EventForwarder(AdSession session) {
        this.owner = session;
    }

    /**
     * Only the error is kept. The event time is dropped.
     */
    public EventForwarder(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        this.owner = error;
    }


    @Override
    public void invoke(Object obj, FlagSet flags) {
        Player.Listener listener = (Player.Listener) obj;
        int i = AdSession.initMarker;
        AdSession parent = (AdSession) this.owner;
        parent.getClass();
        // Wraps the raw flags so listeners receive them together with the session's player.
        Player.Events events = new Player.Events(flags);

        listener.onEvents(parent.player, events);
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlayerError((PlaybackException) this.owner);
    }
}
