/*
 * Callback that receives the error when loading a consent form fails.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormLoadListener {
    void onConsentFormLoadFailure(@RecentlyNonNull ConsentFormError consentFormError);
}
