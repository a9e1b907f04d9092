/*
 * Factory that builds a new SessionEvents on each get() from the current values of its two
 * providers, a SessionStore and a SessionDispatcher.
 */
package app.sessions;

public final class SessionCollectorFactory implements l9.b_2 {
    public final Af.a_2<SessionStore> sessionStoreProvider;
    public final Af.a_2<SessionDispatcher> sessionDetailsProvider;

    public SessionCollectorFactory(Af.a_2<SessionStore> sessionStoreProvider, Af.a_2<SessionDispatcher> sessionDetailsProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.sessionDetailsProvider = sessionDetailsProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read at call time rather than at construction.
        return new SessionEvents(sessionStoreProvider.get(), sessionDetailsProvider.get());
    }
}
