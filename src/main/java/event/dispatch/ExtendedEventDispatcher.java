/*
 * Event that invokes one ExtendedEventListener callback chosen by eventType.
 */
package event.dispatch;

public final class ExtendedEventDispatcher extends EventDispatcher {
    public int eventType;

    public ExtendedEventDispatcher(Object obj) {
        super(obj);
    }

    @Override
    public final void dispatch(Object obj) {
        // Only 1, 2 and 3 call a callback. Any other value, including the default 0, does nothing,
        // unlike EventListener3Dispatcher.
        int i = this.eventType;
        if (i == 1) {
            ((ExtendedEventListener) obj).onEventOne();
        } else if (i == 2) {
            ((ExtendedEventListener) obj).onEventTwo();
        } else if (i == 3) {
            ((ExtendedEventListener) obj).onEventThree();
        }
    }
}
