/*
 * Starts a rewarded interstitial load for an Ad Manager request when run. The constructor captures
 * the context, ad unit id, request and callback, and run hands them to a new zzcbt built from the
 * context and unit id. An IllegalStateException from that call is caught and passed to zzbyp with
 * a label naming this load path.
 */
package app.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzbyp;
import com.google.android.gms.internal.ads.zzcbt;

public final class AdManagerLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdManagerAdRequest adRequest;
    public final RewardedInterstitialAdLoadCallback loadCallback;

    public AdManagerLoadTask(Context context, String str, AdManagerAdRequest adManagerAdRequest, RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback) {
        this.context = context;
        this.adUnitId = str;
        this.adRequest = adManagerAdRequest;
        this.loadCallback = rewardedInterstitialAdLoadCallback;
    }

    @Override
    public final void run() {
        RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = this.loadCallback;
        // An AdManagerAdRequest is an AdRequest, so the same field a is read here as in
        // AdRequestLoadTask.
        AdRequest adRequest = this.adRequest;
        Context context = this.context;
        String str = this.adUnitId;
        try {
            new zzcbt(context, str).zza(adRequest.a, rewardedInterstitialAdLoadCallback);
        } catch (IllegalStateException e) {
            zzbyp.zza(context).zzh(e, "RewardedInterstitialAdManager.load");
        }
    }
}
