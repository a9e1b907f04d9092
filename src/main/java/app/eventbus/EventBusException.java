/*
 * Unchecked bus error, thrown for example when HandlerPoster cannot send its message.
 */
package app.eventbus;

public final class EventBusException extends RuntimeException {
    public EventBusException(String str) {
        super(str);
    }

    public EventBusException(String str, Throwable th) {
        super(str, th);
    }
}
