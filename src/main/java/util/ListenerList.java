package util;

/**
 * Player listeners are told of a change through an Event: invoke is called once for each
 * listener with that listener.
 */
public final class ListenerList {
    public interface Event<T> {
        void invoke(T listener);
    }
}
