/*
 * Event that invokes one EventListener3 callback chosen by eventType.
 */
package event.dispatch;

public final class EventListener3Dispatcher extends EventDispatcher {
    public int eventType;

    public EventListener3Dispatcher(Object obj) {
        super(obj);
    }

    @Override
    public final void dispatch(Object obj) {
        // 1 selects onEventOne and 2 selects onEventTwo. Any other value, including the default 0,
        // falls through to onEventThree.
        int i = this.eventType;
        if (i == 1) {
            ((EventListener3) obj).onEventOne();
        } else if (i == 2) {
            ((EventListener3) obj).onEventTwo();
        } else {
            ((EventListener3) obj).onEventThree();
        }
    }
}
