/*
 * Loads, sizes, shows and tears down one banner AdView for subclasses that supply the ad name and
 * unit id. load builds a fresh AdView and hands it to a BannerAdListener, and that listener writes
 * it back into adView only after a successful load. The inherited loading flag blocks overlapping
 * requests. destroyAd clears both the flag and adView, so a later load can start over.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import ad.data.AdPathDataParser

abstract class BannerAd : BaseAdManager() {

    /**
     * Set by BannerAdListener.onAdLoaded, not by load. Null means nothing has loaded yet or the ad
     * was destroyed.
     */
    var adView: AdView? = null

    // 1 selects the 300x250 rectangle, anything else an adaptive banner
    var sizeType: Int = 0

    final override fun isReady(): Boolean = adView != null

    final override fun load(activity: Activity) {
        val applicationContext = activity.applicationContext ?: return

        AdPathDataParser.verifyPackageName(applicationContext)

        // Skips when a request is in flight or a loaded view is waiting, so repeated calls never
        // stack requests.
        if (loading || isReady()) {
            return
        }

        val isClickLimitReached = isClickLimitReached(applicationContext)

        // Once today's click count reaches the limit, no request is made and the shared failure
        // path runs instead.
        if (isClickLimitReached) {
            onLoadFailed(applicationContext)
            return
        }

        val adView = AdView(activity)
        val listener = BannerAdListener(applicationContext, adView, this)
        try {
            adView.adUnitId = getAdUnitId(applicationContext)

            adView.setAdSize(getAdSize(activity))

            val builder = com.google.android.gms.ads.AdRequest.Builder()
            adView.setAdListener(listener)
            this.listener?.stop()
            "${getAdName()} load"

            adView.loadAd(AdRequest(builder))

            // Set only after loadAd returns without throwing. The catch resets it, so a failed
            // setup never leaves load locked out.
            loading = true
        } catch (e: Throwable) {
            e.printStackTrace()
            destroyAd(applicationContext)
            loading = false
        }
    }

    fun destroyAd(context: Context) {
        try {
            loading = false
            adView?.a()
            adView = null
            "${getAdName()}:destroy"
        } catch (e: Exception) {
            loading = false
            e.printStackTrace()
        }
    }

    fun getAdSize(activity: Activity): AdSize {
        val size: AdSize
        if (sizeType == 1) {
            size = AdSize(
                300, 250
            )
        } else {
            val applicationContext = activity.applicationContext

            val display = activity.windowManager.defaultDisplay

            val outMetrics = DisplayMetrics()

            display.getMetrics(outMetrics)

            val widthPixels = outMetrics.widthPixels

            // Converts the pixel width to dp. For example, 1080 px at density 2.625 gives 411.
            val widthPixelsNew = (widthPixels / outMetrics.density).toInt()

            var heightDp = -1
            if (applicationContext != null) {
                val resources = (applicationContext.applicationContext ?: applicationContext).resources
                val displayMetrics = resources?.displayMetrics
                if (resources != null && displayMetrics != null && resources.configuration != null) {
                    heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density)
                }
            }
            // heightDp stays -1 when resources or their configuration are missing, which selects
            // the predefined AdSize constant.
            if (heightDp == -1) {
                size = AdSize.k
            } else {
                // Height follows the width, capped at 15% of the screen height (max 90) and at least 50
                val maxHeight = Math.min(90, Math.round(heightDp * 0.15f))
                val widthBasedHeight = when {
                    widthPixelsNew > 655 -> Math.round(widthPixelsNew / 728.0f * 90.0f)
                    widthPixelsNew > 632 -> 81
                    widthPixelsNew > 526 -> Math.round(widthPixelsNew / 468.0f * 60.0f)
                    widthPixelsNew > 432 -> 68
                    else -> Math.round(widthPixelsNew / 320.0f * 50.0f)
                }
                // Worked case: width 411 dp falls to the else branch, round(411/320*50) = 64. A
                // screen height of 866 dp gives round(129.9) = 130, capped to 90. min(64, 90) = 64
                // and max(64, 50) = 64, so the size is 411x64.
                size = AdSize(widthPixelsNew, Math.max(Math.min(widthBasedHeight, maxHeight), 50))
            }
            size.d = true
            "${size.b(applicationContext)} # ${size.a(applicationContext)}"
            "${size.a} # ${size.b}"
        }
        return size
    }

    fun showAd(context: Context, adLayout: ViewGroup) {
        try {
            // Detaches the view from its old parent first, because addView throws for a child that
            // still has a parent. Note that this clears every view in that old parent, not just
            // the banner.
            adView?.let { adView ->
                (adView.parent as ViewGroup?)?.removeAllViews()
                adLayout.removeAllViews()
                adLayout.addView(adView)
                listener?.setMuted(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            destroyAd(context)
            listener?.setMuted(false)
        }
    }
}
