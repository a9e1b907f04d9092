/*
 * Requests one native ad through an AdLoader and keeps it in nativeAd until destroyAd releases it.
 * load checks the click cap and builds the loader with NativeAdListener for lifecycle events.
 * requestAd attaches NativeAdLoadedListener, which stores the delivered ad and clears loading. The
 * loading flag and nativeAd together block duplicate requests.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import ad.data.AdPathDataParser
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.internal.ads.zzbxc

abstract class NativeAdController : BaseAdManager() {

    var nativeAd: zzbxc? = null

    final override fun isReady(): Boolean {
        return nativeAd != null
    }

    final override fun load(activity: Activity) {
        val appContext = activity.applicationContext
        // Verification uses the application context and runs before any guard.
        AdPathDataParser.verifyPackageName(appContext)

        if (loading) return
        if (isReady()) return

        // Every listener built below receives this application context, not the activity.
        val safeContext = appContext.applicationContext

        if (isClickLimitReached(safeContext)) {
            onLoadFailed(safeContext)
            return
        }

        try {
            val adUnitId = getAdUnitId(safeContext)
            val builder = AdLoader.Builder(safeContext, adUnitId)
            builder.withAdListener(NativeAdListener(safeContext, this))

            // requestAd finishes the configuration and sends the request. loading is set only
            // after it returns, so the flag is never raised if requestAd throws.
            requestAd(safeContext, builder)

            loading = true

        } catch (t: Exception) {
            t.printStackTrace()
            loading = false
            listener?.let {
                getAdName()
                it.release()
            }
            t.printStackTrace()
        }
    }

    /**
     * The context parameter is unused. loading is cleared even when destroy throws.
     */
    fun destroyAd(context: Context) {
        try {
            nativeAd?.let {
                it.destroy()
                nativeAd = null
            }
            loading = false
        } catch (e: Exception) {
            e.printStackTrace()
            loading = false
        }
    }

    fun requestAd(context: Context, builder: AdLoader.Builder) {
        val safeContext = context.applicationContext

        // The loaded listener is attached here, not in load, so any caller of requestAd gets the
        // ad stored on this controller.
        builder.forNativeAd(NativeAdLoadedListener(safeContext, this))

        // Native ad options are set directly on the builder fields
        val options = NativeAdOptions.Builder()
        options.c = false
        options.a = false
        options.e = 1
        options.b = 2

        builder.withNativeAdOptions(options.build())

        val adRequest = AdRequest.Builder().build()

        // The listener is told to stop right before the request goes out.
        listener?.stop()

        builder.build().a(adRequest.a)
    }
}
