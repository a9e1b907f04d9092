/*
 * Factory that builds a new ExperimentFlags on each get() from three stored values and two
 * providers.
 */
package app.sessions;

import settings.CleanItemsPair;

public final class SessionSettingsFactory implements l9.b_2 {
    public final l9.c_2 firebaseAppProvider;
    public final l9.c_2 settingsProvider;
    public final Af.a_2<CleanItemsPair> timeProvider;
    public final Af.a_2<JunkAdapter> sessionDetailsProvider;
    public final l9.c_2 installationsProvider;

    public SessionSettingsFactory(l9.c_2 firebaseAppProvider, l9.c_2 settingsProvider, Af.a_2 timeProvider, Af.a_2 sessionDetailsProvider, l9.c_2 installationsProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.settingsProvider = settingsProvider;
        this.timeProvider = timeProvider;
        this.sessionDetailsProvider = sessionDetailsProvider;
        this.installationsProvider = installationsProvider;
    }

    @Override
    public final Object get() {
        // The three l9.c_2 holders contribute their a field, cast to k8.e_2, W8.h_2 and Lf.g_2,
        // which throws ClassCastException on any other stored type; the time and JunkAdapter
        // providers are read through get() on every call.
        return new ExperimentFlags((k8.e_2) firebaseAppProvider.a, (W8.h_2) settingsProvider.a, timeProvider.get(), sessionDetailsProvider.get(), (Lf.g_2) installationsProvider.a);
    }
}
