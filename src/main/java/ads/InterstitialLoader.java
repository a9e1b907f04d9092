/*
 * Runnable that loads an interstitial ad. The constructor captures the context, ad unit id,
 * request and callback, and run hands them to zzbrc.zza, so the load starts on whichever thread
 * runs this object.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzbrc;
import com.google.android.gms.internal.ads.zzbyp;

public final class InterstitialLoader implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final InterstitialAdLoadCallback callback;

    public InterstitialLoader(Context context, String adUnitId,
                           AdRequest adRequest, InterstitialAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        final String adUnitId = this.adUnitId;
        final AdRequest adRequest = this.adRequest;
        final InterstitialAdLoadCallback callback = this.callback;
        try {
            new zzbrc(context, adUnitId).zza(
                    adRequest.a, callback);
        } catch (IllegalStateException e) {
            // An IllegalStateException from the load is passed to zzbyp with the tag
            // "InterstitialAd.load" and is not rethrown, so run always returns normally to its
            // caller.
            zzbyp.zza(context).zzh(e, "InterstitialAd.load");
        }
    }
}
