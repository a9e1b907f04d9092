// Stand-in for Google UMP consent (not served here): a consent form needs the consent server, which can't be reached, so each load ends, posted on the main thread, in the failure listener.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consent.e_2;
import consent.g_2;

public final class UserMessagingPlatform {
    /** Told that a consent form failed to load. */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(e_2 formError);
    }

    public static void loadConsentForm(Context context, g_2 onSuccess, OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(
                new e_2("Error making request: the consent server can't be reached from " + context.getPackageName())));
    }
}
