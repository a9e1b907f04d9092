/*
 * Describes one subscriber method: the reflected Method, its event type, thread mode, priority and
 * sticky flag. Equality compares a lazily built string of declaring class, method name and event
 * type. hashCode uses the Method's own hash.
 */
package app.eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public String methodString;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethod(Method method, Class<?> cls, ThreadMode threadMode, int i, boolean z) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = cls;
        this.priority = i;
        this.sticky = z;
    }

    /**
     * Synchronized, so equals calls from several threads build the string only once.
     */
    public final synchronized void buildMethodString() {
        if (this.methodString == null) {
            // Example: onEvent taking app.Foo, declared in app.Sub, gives
            // "app.Sub#onEvent(app.Foo".
            this.methodString = this.method.getDeclaringClass().getName() + '#' + this.method.getName() + '(' + this.eventType.getName();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            z = true;
        } else if (obj instanceof SubscriberMethod) {
            // Both sides are built first, because methodString stays null until buildMethodString
            // runs.
            buildMethodString();
            SubscriberMethod subscriberMethod = (SubscriberMethod) obj;
            subscriberMethod.buildMethodString();
            return this.methodString.equals(subscriberMethod.methodString);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.method.hashCode();
    }
}
