// Stand-in for Google UMP consent (not served here), under the name R8 gave it in the code: the consent information; no consent server can be reached, so each update ends, posted on the main thread, in the failure listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b8.c_2;
import consent.ConsentRequestCallback;
import consent.e_2;

public final class zzj implements c_2 {
    private final Context context;

    zzj(Context context) {
        this.context = context;
    }

    /** No update can succeed here, so the status stays UNKNOWN (0). */
    @Override
    public int getConsentStatus() {
        return 0;
    }

    /** No update can succeed here, so no form is ever available. */
    @Override
    public boolean isConsentFormAvailable() {
        return false;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestCallback parameters, c_2.b_2 onSuccess, c_2.a_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentInfoUpdateFailure(
                new e_2("Error making request: the consent server can't be reached from " + context.getPackageName())));
    }
}
