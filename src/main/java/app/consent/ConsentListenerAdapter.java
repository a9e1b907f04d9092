package app.consent;

import app.analytics2.SessionCleaner;

import consent.g_2;

/**
 * Stores the loaded consent form in the ConsentManager for showConsentForm.
 */
public final class ConsentListenerAdapter implements g_2 {
    // The ConsentManager the form is stored in.
    public final Object target;

    /**
     * It stores the loaded form for showConsentForm.
     */
    @Override
    public void onConsentFormLoadSuccess(b8.b_2 consentForm) {
        ((ConsentManager) this.target).consentForm = consentForm;
    }

    public ConsentListenerAdapter(ConsentManager consentManager, SessionCleaner sessionCleaner) {
        this.target = consentManager;
    }
}
