/*
 * EventObject base class: subclasses keep a source and deliver themselves through dispatch.
 */
package event.dispatch;

import java.util.EventObject;

public abstract class EventDispatcher extends EventObject {
    public abstract void dispatch(Object obj);

    public EventDispatcher(Object obj) {
        super(obj);
    }
}
