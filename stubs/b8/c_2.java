// Stand-in for Google UMP consent (not served here), under the name R8 gave it in the code: the consent information (ConsentInformation) and its update listeners.
package b8;

import android.app.Activity;

import consent.ConsentRequestCallback;
import consent.e_2;

public interface c_2 {
    /** Told that an update failed. */
    interface a_2 {
        void onConsentInfoUpdateFailure(e_2 error);
    }

    /** Told that an update succeeded. */
    interface b_2 {
        void onConsentInfoUpdateSuccess();
    }

    int getConsentStatus();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestCallback parameters, b_2 onSuccess, a_2 onFailure);
}
