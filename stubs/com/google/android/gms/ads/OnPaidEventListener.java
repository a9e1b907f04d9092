// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing, reports no fill.
package com.google.android.gms.ads;

/** Told of an ad's paid event. The callers implement it under either name, so each form hands on to the other: override one. */
public interface OnPaidEventListener {
    default void onPaidEvent(AdValue adValue) {
        a(adValue);
    }

    default void a(AdValue adValue) {
        onPaidEvent(adValue);
    }
}
