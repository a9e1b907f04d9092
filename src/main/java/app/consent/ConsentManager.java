/*
 * Keeps consent state in a lazily created process-wide singleton and shows a consent form that was
 * loaded earlier. showConsentForm needs consentForm to be set first; ConsentListenerAdapter stores
 * it when loading succeeds. If no form is set, or showing it throws, the callback cleaner is
 * reset. When the form is dismissed without error and consentInformation is set, the status is
 * logged. If a callback exists, the singleton and the SessionHolder statics are then cleared, and
 * HomeActivity resumes its notification-permission check.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;

import app.analytics2.SessionCleaner;
import app.analytics2.SessionHolder;
import app.m3u8.CdnUrls;

import consent.b_2;
import consent.e_2;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.talvelor.applock.home.HomeActivity;

public final class ConsentManager {
    public static ConsentManager instance;
    public zzj consentInformation;
    public b_2 consentForm;
    public SessionCleaner callback;

    /**
     * Maps status codes 1, 2 and 3 to NOT_REQUIRED, REQUIRED and OBTAINED; any other value, such
     * as 0 or 4, gives UNKNOWN.
     */
    public static String consentStatusName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return "UNKNOWN";
                }
                return "OBTAINED";
            }
            return "REQUIRED";
        }
        return "NOT_REQUIRED";
    }

    /**
     * The dismiss callback nulls instance after a completed form, so the next call here builds a
     * fresh manager with no form, information or callback.
     */
    public static ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public final void showConsentForm(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        try {
            b_2 consentForm = this.consentForm;
            if (consentForm != null) {
                // sharedFlag is raised only when a cleaner is waiting, and is lowered again only
                // in the successful dismissal path below.
                if (this.callback != null) {
                    SessionHolder.sharedFlag = true;
                }
                consentForm.show(activity, new b_2.a_2() {
                    @Override
                    public final void a(e_2 consentFormError) {
                        ConsentManager consentManager = ConsentManager.this;
                        // A dismissal error or missing consentInformation counts as failure: the
                        // error text (or null) is logged and the cleaner reset, and no state is
                        // torn down.
                        if (consentFormError != null || consentManager.consentInformation == null) {
                            CdnUrls.getInstance().logMessage("ConsentManager onConsentFormDismissed:" + (consentFormError != null ? consentFormError.a : null));
                            SessionCleaner sessionCleaner = consentManager.callback;
                            if (sessionCleaner != null) {
                                sessionCleaner.reset();
                                return;
                            }
                            return;
                        }
                        CdnUrls cdnUrls = CdnUrls.getInstance();
                        cdnUrls.logMessage("ConsentManager ConsentStatus:" + ConsentManager.consentStatusName(consentManager.consentInformation.getConsentStatus()));
                        if (consentManager.callback != null) {
                            consentManager.consentInformation.getConsentStatus();
                            // The fields are cleared through getInstance() before instance itself
                            // is nulled; in the reverse order, getInstance() would build and clear
                            // a new object and leave this one's fields set.
                            ConsentManager.getInstance().consentInformation = null;
                            ConsentManager.getInstance().consentForm = null;
                            ConsentManager.getInstance().callback = null;
                            ConsentManager.instance = null;
                            SessionHolder.cleaner = null;
                            SessionHolder.sharedFlag = false;
                            HomeActivity.ConsentFlow.DismissListener dismissListener = SessionHolder.homeCallback;
                            if (dismissListener != null) {
                                HomeActivity outer = dismissListener.getOuter();
                                // dialogState is reset to 0 only when a dialog display helper
                                // exists; the permission check and the clearing of homeCallback
                                // happen either way.
                                if (HomeActivity.getDialogDisplayHelper(outer) != null) {
                                    HomeActivity.getDialogDisplayHelper(outer).dialogState = 0;
                                }
                                HomeActivity.checkNotificationPermissionAgainOf(outer);
                                SessionHolder.homeCallback = null;
                            }
                        }
                    }
                });
                return;
            }
            // With no form loaded nothing is shown, and any cleaner is reset at once.
            SessionCleaner sessionCleaner = this.callback;
            if (sessionCleaner != null) {
                sessionCleaner.reset();
            }
        } catch (Throwable th) {
            // Any throwable raised while showing is logged and then handled like a missing form,
            // by resetting the cleaner.
            CdnUrls.getInstance().logException(th);
            SessionCleaner sessionCleaner2 = this.callback;
            if (sessionCleaner2 != null) {
                th.getMessage();
                sessionCleaner2.reset();
            }
        }
    }
}
