/*
 * Factory that builds a new CodecInfo on each get() from two stored values and two providers.
 */
package app.sessions;

import settings.CleanItemsPair;

public final class SessionEventsFactory implements l9.b_2 {
    public final l9.c_2 firebaseAppProvider;
    public final Af.a_2<CleanItemsPair> timeProvider;
    public final l9.c_2 settingsProvider;
    public final Af.a_2<SessionStoreCache> sessionStoreProvider;

    public SessionEventsFactory(l9.c_2 firebaseAppProvider, Af.a_2 timeProvider, l9.c_2 settingsProvider, Af.a_2 sessionStoreProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.timeProvider = timeProvider;
        this.settingsProvider = settingsProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public final Object get() {
        // The two l9.c_2 holders contribute their a field, cast to k8.e_2 and Lf.g_2, which throws
        // ClassCastException if another type is stored; the two providers are asked through get()
        // on every call.
        return new CodecInfo((k8.e_2) firebaseAppProvider.a, timeProvider.get(), (Lf.g_2) settingsProvider.a, sessionStoreProvider.get());
    }
}
