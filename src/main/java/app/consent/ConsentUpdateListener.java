package app.consent;

import android.content.Context;

import app.analytics2.SessionCleaner;
import app.m3u8.CdnUrls;

import com.google.android.ump.UserMessagingPlatform;

/**
 * After the consent information is updated, loads the consent form when one is required and
 * available, for ConsentManager.showConsentForm; otherwise releases the pending session callback.
 */
public final class ConsentUpdateListener implements b8.c_2.b_2 {
    public final ConsentManager manager;
    public final Context context;
    public final SessionCleaner callback;

    public ConsentUpdateListener(ConsentManager manager, Context context, SessionCleaner callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        int status = manager.consentInformation.getConsentStatus();
        CdnUrls.getInstance().logMessage("ConsentManager ConsentStatus:" + ConsentManager.consentStatusName(status));
        if (status == 2 && manager.consentInformation.isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(context, new ConsentListenerAdapter(manager, callback), formError -> {
                CdnUrls.getInstance().logMessage("ConsentManager FormError:" + formError.a);
                if (callback != null) {
                    callback.reset();
                }
            });
        } else if (callback != null) {
            callback.reset();
        }
    }
}
