/*
 * Pairs a BaseActivity subscriber with one SubscriberMethod. active starts true and is volatile,
 * so other threads see changes at once.
 */
package app.eventbus;

import com.talvelor.bases.component.activitys.BaseActivity;

public final class Subscription {
    public final BaseActivity subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile boolean active;

    public Subscription(BaseActivity baseActivity, SubscriberMethod subscriberMethod) {
        this.subscriber = baseActivity;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Subscription) {
            Subscription subscription = (Subscription) obj;
            // Subscribers match only when they are the same object; methods match by their built
            // method string.
            return this.subscriber == subscription.subscriber && this.subscriberMethod.equals(subscription.subscriberMethod);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Reads methodString directly, so buildMethodString must already have run on this
        // subscriber method, as equals does.
        return this.subscriber.hashCode() + this.subscriberMethod.methodString.hashCode();
    }
}
