/*
 * Receives lifecycle events for a NativeAdController's request and passes them to that
 * controller's listener. Each click also counts toward the click cap, and reaching the cap
 * destroys the held ad.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(
    val appContext: Context,
    val controller: NativeAdController
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        controller.listener?.play()

        controller.recordClick(appContext)

        // The cap is checked after the click is recorded, so the click that reaches it destroys
        // the ad, and later load calls report onLoadFailed.
        if (controller.isClickLimitReached(appContext)) {
            controller.destroyAd(appContext)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        controller.listener?.onAttach()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)

        // Clearing loading lets the next load call try again; nativeAd stays null because no ad
        // arrived.
        controller.loading = false
        controller.listener?.let {
            controller.getAdName()
            it.release()
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        controller.listener?.pause()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
