package app.analytics2;

import app.consent.ConsentManager;

public final class SessionCleaner {

    /** Clears session-related components from the consent manager and drops the shared cleaner. */
    public void reset() {
        ConsentManager mgr = ConsentManager.getInstance();
        mgr.consentInformation = null;
        mgr.consentForm = null;
        mgr.callback = null;
        // The old instance's fields are cleared before its static reference is dropped.
        ConsentManager.instance = null;
        // After this, reset() cannot be reached again through SessionHolder.cleaner.
        SessionHolder.cleaner = null;
    }
}
