// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing, reports no fill.
package com.google.android.gms.ads.rewarded;

/** A reward: its amount and type. */
public interface RewardItem {
    int getAmount();

    String getType();
}
