/*
 * Receives each BusEvent that an EventDispatchTask of kind 0 dispatches.
 */
package app.datastore;

public abstract class EventListener2 {
    public abstract void onEvent(BusEvent event);
}
