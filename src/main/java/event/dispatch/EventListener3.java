/*
 * Listener with three callbacks, selected by EventListener3Dispatcher.
 */
package event.dispatch;

import java.util.EventListener;

public interface EventListener3 extends EventListener {
    void onEventOne();

    void onEventThree();

    void onEventTwo();
}
