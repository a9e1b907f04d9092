/*
 * Immutable record of a throwable raised while handling an event, together with the causing event
 * and the BaseActivity subscriber.
 */
package app.eventbus;

import com.talvelor.bases.component.activitys.BaseActivity;

public final class SubscriberExceptionEvent {
    public final Throwable throwable;
    public final Object causingEvent;
    public final BaseActivity subscriber;

    public SubscriberExceptionEvent(Throwable th, Object obj, BaseActivity baseActivity) {
        this.throwable = th;
        this.causingEvent = obj;
        this.subscriber = baseActivity;
    }
}
