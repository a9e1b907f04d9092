/*
 * Graph object that hands out session services by delegating each getter to one of its provider
 * fields. The fields are public and are not set by this class, so each provider a getter reads
 * must be assigned before that getter runs, or the call throws NullPointerException. Whether a
 * getter returns a shared or a fresh object depends on the provider that was assigned.
 */
package app.sessions;

import settings.CleanItemsPair;
import settings.SettingsSource;
import settings.TimeSource;

public final class SessionComponent implements SessionGraph {
    public l9.c_2 appContext;
    public l9.c_2 blockingDispatcher;
    public Af.a_2<SettingsSource> settingsProvider;
    public l9.c_2 backgroundDispatcher;
    public l9.c_2 firebaseInstallations;
    public Af.a_2<ApplicationInfo> applicationInfoProvider;
    public Af.a_2<TimeSource> timeSourceProvider;
    public Af.a_2<CleanItemsPair> timeProvider;
    public Af.a_2<CodecInfo> sessionEventsProvider;
    public Af.a_2<SessionDetailsImpl> sessionDetailsProvider;
    public Af.a_2<ExperimentFlags> sessionSettingsProvider;
    public Af.a_2<SessionStore> sessionStoreProvider;
    public Af.a_2<SessionEvents> sessionDataProvider;

    @Override
    public final SessionEvents getSessionEvents() {
        return sessionDataProvider.get();
    }

    @Override
    public final SessionSettings getSessionSettings() {
        // Returns the ExperimentFlags from sessionSettingsProvider, typed as SessionSettings.
        return sessionSettingsProvider.get();
    }

    @Override
    public final CodecInfo getSessionInitiator() {
        // Returns the CodecInfo held by sessionEventsProvider.
        return sessionEventsProvider.get();
    }

    @Override
    public final SessionDetails getSessionDetails() {
        return sessionDetailsProvider.get();
    }

    @Override
    public final CleanItemsPair getTimeProvider() {
        return timeProvider.get();
    }
}
