/*
 * Loads and shows one full-screen interstitial ad through the Google Mobile Ads SDK, using
 * loading, listener and the click helpers from BaseAdManager. The interstitialAd field is the
 * readiness flag. load skips while it is set, showAd does nothing useful while it is null, and
 * destroyAd clears it after the ad is dismissed or fails to show, so the next load can fetch a
 * fresh ad. The inherited listener is notified at each stage, so load must come before showAd.
 */
package app.ads2

import android.app.Activity
import ad.data.AdPathDataParser
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

abstract class InterstitialAdController : BaseAdManager(), FullScreenAd {

    /**
     * A non-null value means an ad is held and not yet shown or discarded; isReady depends on this
     * alone.
     */
    var interstitialAd: InterstitialAd? = null

    final override fun isReady(): Boolean {
        return interstitialAd != null
    }

    final override fun load(activity: Activity) {
        // Runs before the loading and ready checks, so it happens on every load attempt.
        AdPathDataParser.verifyPackageName(activity)
        // Returns while a request is in flight or an ad is already held, so at most one ad is
        // fetched at a time.
        if (loading) return
        if (isReady()) return

        val appContext = activity.applicationContext

        // Once the click cap is reached, no request is made and onLoadFailed is reported instead.
        if (isClickLimitReached(appContext)) {
            onLoadFailed(appContext)
            return
        }

        val adUnitId = getAdUnitId(appContext)
        val request = AdRequest.Builder().build()

        // Set before the SDK call so that a second load returns early; the catch resets it if the
        // call throws synchronously.
        loading = true

        try {
            listener?.stop()
            InterstitialAd.load(
                activity, adUnitId, request,
                InterstitialLoadCallback(this, appContext)
            )
        } catch (t: Exception) {
            loading = false
            t.printStackTrace()
            listener?.release()
        }
    }

    fun destroyAd() {
        try {
            // Detaching the callback first stops later events from this ad reaching the controller
            // after the ad is dropped.
            interstitialAd?.fullScreenContentCallback = null
            interstitialAd = null
            loading = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun showAd(activity: Activity) {
        val appContext = activity.applicationContext

        // With no ad to show, the listener gets setMuted(false), the same signal sent when showing
        // throws.
        if (interstitialAd == null) {
            listener?.setMuted(false)
            return
        }

        loading = false

        try {
            // The callback is attached just before show and captures this activity's application
            // context for click recording.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    listener?.play()
                    recordClick(appContext)
                }

                // Dismissal and show failure both discard the ad and call onAttach, leaving the
                // controller free to load again.
                override fun onAdDismissedFullScreenContent() {
                    System.currentTimeMillis()
                    destroyAd()
                    listener?.onAttach()
                }

                override fun onAdImpression() {
                    listener?.pause()
                }

                override fun onAdShowedFullScreenContent() {
                    listener?.setMuted(true)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    System.currentTimeMillis()
                    destroyAd()
                    listener?.onAttach()
                }
            }

            interstitialAd?.show(activity)

        } catch (t: Exception) {
            t.printStackTrace()
            listener?.setMuted(false)
        }
    }
}
