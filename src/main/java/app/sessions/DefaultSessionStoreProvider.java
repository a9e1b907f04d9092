/*
 * Provider whose get() returns the shared DefaultSessionStore.INSTANCE; InstanceHolder holds one
 * shared provider.
 */
package app.sessions;

public final class DefaultSessionStoreProvider implements l9.b_2 {

    @Override
    public final Object get() {
        return DefaultSessionStore.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final DefaultSessionStoreProvider INSTANCE = new DefaultSessionStoreProvider();
    }
}
