/*
 * Same load flow as AdManagerLoadTask, but for a plain AdRequest: run builds a zzcbt from the
 * stored context and ad unit id and passes it the request's a field and the callback.
 */
package app.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzbyp;
import com.google.android.gms.internal.ads.zzcbt;

public final class AdRequestLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final RewardedInterstitialAdLoadCallback loadCallback;

    public AdRequestLoadTask(Context context, String str, AdRequest adRequest, RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback) {
        this.context = context;
        this.adUnitId = str;
        this.adRequest = adRequest;
        this.loadCallback = rewardedInterstitialAdLoadCallback;
    }

    @Override
    public final void run() {
        RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = this.loadCallback;
        AdRequest adRequest = this.adRequest;
        Context context = this.context;
        String str = this.adUnitId;
        try {
            new zzcbt(context, str).zza(adRequest.a, rewardedInterstitialAdLoadCallback);
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught. The label RewardedInterstitialAd.load keeps
            // these reports apart from the Ad Manager path, and any other exception reaches
            // whoever runs this task.
            zzbyp.zza(context).zzh(e, "RewardedInterstitialAd.load");
        }
    }
}
