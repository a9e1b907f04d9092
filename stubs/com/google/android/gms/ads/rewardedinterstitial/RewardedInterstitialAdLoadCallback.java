// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing, reports no fill.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

/** Told how a rewarded interstitial load ended; the ad itself never loads here, so only the failure is told. */
public abstract class RewardedInterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
