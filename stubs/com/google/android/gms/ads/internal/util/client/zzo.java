// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: its logger, on android.util.Log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private static final String TAG = "Ads";

    public static void a(String message) {
        Log.e(TAG, message);
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void g(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** Logs that a remote call failed, at the given level. */
    public static void h(int priority) {
        Log.println(priority, TAG, "Could not call remote method.");
    }
}
