/*
 * Passes AdLoader lifecycle events for a NativeBannerAdController to its listener and enforces the
 * click cap on the banner. Each click is recorded. If that click reaches the cap, the shown view
 * is pulled from its container before the ad is destroyed, because destroyAd only drops the
 * reference.
 */
package app.ads2

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeBannerAdListener(
    val controller: NativeBannerAdController,
    val context: Context
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        controller.listener?.play()

        controller.recordClick(context)

        if (controller.isClickLimitReached(context)) {
            try {
                // The removal runs in its own try, so destroyAd still runs if detaching fails.
                controller.adView?.let { view ->
                    (view.parent as ViewGroup?)?.removeView(view)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            controller.destroyAd(context)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        controller.listener?.onAttach()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // Both failure and onAdLoaded clear loading, so the controller accepts a new load either
        // way.
        controller.loading = false
        controller.listener?.release()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        controller.listener?.pause()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        controller.loading = false
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
