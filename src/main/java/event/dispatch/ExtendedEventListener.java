/*
 * Listener with three callbacks, selected by ExtendedEventDispatcher.
 */
package event.dispatch;

import java.util.EventListener;

public interface ExtendedEventListener extends EventListener {
    void onEventOne();

    void onEventTwo();

    void onEventThree();
}
