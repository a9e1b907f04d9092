package app.analytics2;

import app.consent.ConsentManager;

public final class SessionCleaner {

    /** Clears session-related components from the consent manager and drops the shared cleaner. */
    public void clear() {
        ConsentManager mgr = ConsentManager.getInstance();
        mgr.consentInformation = null;
        mgr.consentForm = null;
        mgr.consentListener = null;
        // The old instance's fields are cleared before its static reference is dropped.
        ConsentManager.instance = null;
        // After this, clear() cannot be reached again through SessionHolder.cleaner.
        SessionHolder.cleaner = null;
    }
}
