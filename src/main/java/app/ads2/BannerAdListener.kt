/*
 * Relays banner callbacks into the owning BannerAd. It publishes the loaded view, clears the
 * loading flag on success or failure, counts clicks toward the daily limit and forwards lifecycle
 * steps to the shared listener. The owner's isReady stays false until onAdLoaded hands the view
 * over.
 */
package app.ads2

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    val context: Context,
    val adView: AdView,
    val ad: BannerAd,
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        // Counts the click before checking the limit, so the click that reaches the limit removes
        // and destroys the banner at once.
        ad.recordClick(context)
        "${ad.getAdName()}:onAdClicked"
        ad.listener?.play()

        if (ad.isClickLimitReached(context)) {
            try {
                val bannerView = ad.adView
                bannerView?.let {
                    (it.parent as ViewGroup?)?.let { p ->
                        p.removeView(bannerView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ad.destroyAd(context)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        ad.listener?.onAttach()
        "${ad.getAdName()}:onAdClosed"
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        ad.loading = false
        ad.listener?.release()
        "${ad.getAdName()}:onAdFailedToLoad errorCode ${loadAdError.a} ${loadAdError.b}"
    }

    override fun onAdImpression() {
        super.onAdImpression()
        ad.listener?.pause()
        "${ad.getAdName()}::onAdImpression"
    }

    override fun onAdLoaded() {
        ad.adView = adView
        ad.loading = false
        // Keeps focus from moving to views inside the loaded banner.
        adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        super.onAdLoaded()
        ad.listener?.init(context)
        "${ad.getAdName()}:onAdLoaded"
        // Revenue reporting is attached only after a successful load.
        adView.setOnPaidEventListener(BannerPaidEventListener(context, adView, ad))
    }

    override fun onAdOpened() {
        super.onAdOpened()
        "${ad.getAdName()}:onAdOpened"
    }
}
