/*
 * Logs a failed consent-info update with the error's a field, then resets the SessionCleaner given
 * at construction.
 */
package app.consent;

import android.content.Context;

import app.analytics2.SessionCleaner;
import app.m3u8.CdnUrls;

import consent.e_2;

public final class ConsentFailureListener implements b8.c_2.a_2 {
    public final Context context;
    public final SessionCleaner callback;

    public ConsentFailureListener(Context context, SessionCleaner sessionCleaner) {
        this.context = context;
        this.callback = sessionCleaner;
    }

    @Override
    public final void onConsentInfoUpdateFailure(e_2 consentFormError) {
        CdnUrls.getInstance().logMessage("ConsentManager FormError:" + consentFormError.a);
        SessionCleaner sessionCleaner = this.callback;
        // The cleaner may be null, in which case the failure is only logged.
        if (sessionCleaner != null) {
            sessionCleaner.reset();
        }
    }
}
