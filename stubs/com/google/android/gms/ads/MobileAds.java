// Stand-in for the Google Mobile Ads SDK (not served here): initialisation has nothing to set up and reports done.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Tells the listener, on the main thread, that initialisation is complete. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
