/*
 * Loads a native ad and renders it as a banner-style NativeAdView inside a caller's container.
 * load and requestAd build the AdLoader with NativeBannerAdListener and
 * NativeBannerLoadedListener, which clear loading and store the ad. showAd or showAdWithLayout
 * then inflate a layout, bind the headline, body, call to action, icon and optional star rating,
 * and swap the result into the container. nativeAd means an ad is ready, adView is the view
 * currently shown, and destroyAd clears both.
 */
package app.ads2

import app.R
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import adimage.NativeAdUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbxc
import ad.data.AdPathDataParser

/**
 * internalAdLayoutResId is the layout showAd uses. Any layout passed in must contain the view ids
 * that inflateAdView looks up.
 */
abstract class NativeBannerAdController(val internalAdLayoutResId: Int = R.layout.ad_native_banner_default_layout) : BaseAdManager() {

    var nativeAd: zzbxc? = null

    var adView: NativeAdView? = null

    /**
     * Passed to NativeAdUtils.bindNativeAdIcon; nothing else in this class synchronizes on it.
     */
    val lock = Any()

    /**
     * requestAd reads this each time it builds options, so a change affects only later requests.
     */
    var adChoicesPlacement: Int = NativeAdOptions.ADCHOICES_TOP_RIGHT

    final override fun isReady(): Boolean = nativeAd != null

    final override fun load(activity: Activity) {
        val appContext = activity.applicationContext
        AdPathDataParser.verifyPackageName(activity)

        // Skips while a request is pending or an ad is held.
        if (loading || isReady()) return

        if (isClickLimitReached(appContext)) {
            onLoadFailed(appContext)
            return
        }
        try {
            val adUnitId = getAdUnitId(appContext)
            val loader = AdLoader.Builder(appContext, adUnitId)
            loader.withAdListener(NativeBannerAdListener(this, appContext))

            requestAd(activity, loader)

            loading = true
        } catch (t: Exception) {
            t.printStackTrace()
            loading = false
            listener?.release()
            t.printStackTrace()
        }
    }

    /**
     * Clears adView but does not remove it from its parent; NativeBannerAdListener detaches it
     * first. The catch nulls both fields, so a failed destroy still leaves the controller empty.
     */
    fun destroyAd(context: Context) {
        try {
            loading = false
            nativeAd?.let {
                it.destroy()
                nativeAd = null
            }
            adView = null
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            adView = null
            nativeAd = null
        }
    }

    /**
     * Returns null instead of throwing on any failure, including a missing view id or a bound view
     * that is not a TextView.
     */
    fun inflateAdView(c: Context, layoutId: Int, nativeAd: zzbxc): NativeAdView? {
        return try {
            val inflater = LayoutInflater.from(c)
            // Inflated without a parent, then wrapped in a NativeAdView with match-parent width
            // (-1) and wrap-content height (-2).
            val view = inflater.inflate(layoutId, null)

            val appContext = c.applicationContext
            val adView = NativeAdView(appContext)
            adView.addView(view, ViewGroup.LayoutParams(-1, -2))

            // These ids must exist in the layout; if one is missing, the casts below throw and the
            // method returns null.
            adView.headlineView = view.findViewById(R.id.tv_ad_native_title)
            adView.bodyView = view.findViewById(R.id.tv_ad_native_body)
            adView.callToActionView = view.findViewById(R.id.banner_native_call_to_action_button)
            adView.iconView = view.findViewById(R.id.banner_native_logo)

            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as TextView).text = nativeAd.callToAction

            NativeAdUtils.bindNativeAdIcon(
                c,
                nativeAd, adView, lock
            )

            // Show the rating instead of the body when the ad has one
            val ratingView = view.findViewById<View>(R.id.ad_native_rating)
            // When the ad has a rating, the rating view replaces the body. Without one, the rating
            // view is hidden and the body shown. Layouts without the rating id skip both branches.
            if (ratingView != null) {
                val rating = nativeAd.starRating
                if (rating != null) {
                    adView.starRatingView = ratingView
                    if (adView.starRatingView is RatingBar) {
                        (adView.starRatingView as RatingBar).rating =
                            nativeAd.starRating?.toFloat() ?: 0f
                    }
                    adView.bodyView?.visibility = View.GONE
                } else {
                    ratingView.visibility = View.GONE
                    adView.bodyView?.visibility = View.VISIBLE
                }
            }

            // Called only after every asset view is assigned and filled.
            adView.setNativeAd(nativeAd)
            adView
        } catch (t: Throwable) {
            c.applicationContext
            t.printStackTrace()
            null
        }
    }

    fun requestAd(c: Activity, loader: AdLoader.Builder) {
        val appContext = c.applicationContext
        loader.forNativeAd(NativeBannerLoadedListener(this, appContext))

        // Native ad options are set directly on the builder fields
        val options = NativeAdOptions.Builder()
        options.c = false
        options.a = false
        options.e = adChoicesPlacement
        options.b = 2

        loader.withNativeAdOptions(options.build())

        val adRequest = AdRequest.Builder().build()

        // The listener is told to stop just before the request starts.
        listener?.let {
            it.stop()
        }

        loader.build().a(adRequest.a)
    }

    fun showAd(context: Context, adLayout: ViewGroup) {
        showAdWithLayout(context, adLayout, internalAdLayoutResId)
    }

    fun showAdWithLayout(context: Context, adLayout: ViewGroup, nativeAdLayout: Int) {
        // With no ad loaded nothing happens, and the container keeps its current content.
        if (nativeAd == null) return

        try {
            // The previously shown view is detached from its old parent first, so it is never
            // attached to two containers.
            if (adView?.parent != null) {
                (adView?.parent as ViewGroup).removeView(adView)
            }
            adView = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // If inflateAdView returns null, the container is still emptied; addView then throws
            // on the null child and the catch sends setMuted(false).
            adView = inflateAdView(context, nativeAdLayout, nativeAd!!)
            adLayout.removeAllViews()
            adLayout.addView(adView)
            adView?.visibility = View.VISIBLE

            // setMuted(true) signals a successful display; each failure path sends
            // setMuted(false).
            listener?.setMuted(true)

        } catch (t: Exception) {
            listener?.setMuted(false)
        }
    }
}
