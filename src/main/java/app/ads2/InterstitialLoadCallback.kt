/*
 * Receives the interstitial load result for an InterstitialAdController and clears its loading
 * flag either way. On failure it destroys the controller's ad and releases the listener. On
 * success it stores the ad, enables immersive mode on API 35 and above, and attaches a paid-event
 * listener for revenue.
 */
package app.ads2

import android.content.Context
import android.os.Build
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    val owner: InterstitialAdController,
    val context: Context,
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        owner.loading = false
        owner.destroyAd()
        owner.listener?.release()
        "${owner.getAdName()} onAdFailedToLoad errorCode ${adError.a} ${adError.b}"
    }

    override fun onAdLoaded(loadedAd: InterstitialAd) {
        super.onAdLoaded(loadedAd)
        owner.loading = false
        if (Build.VERSION.SDK_INT >= 35) {
            loadedAd.setImmersiveMode(true)
        }
        // The ad is stored only here, so the controller holds an ad only after a successful load.
        owner.interstitialAd = loadedAd
        owner.listener?.init(context)
        "${owner.getAdName()} onAdLoaded"
        loadedAd.setOnPaidEventListener(InterstitialPaidEventListener(owner, context, loadedAd))
    }
}
