/*
 * Provider whose get() returns the shared DefaultSessionEvents.INSTANCE; InstanceHolder holds one
 * shared provider.
 */
package app.sessions;

public final class DefaultSessionEventsProvider implements l9.b_2 {

    @Override
    public final Object get() {
        return DefaultSessionEvents.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final DefaultSessionEventsProvider INSTANCE = new DefaultSessionEventsProvider();
    }
}
