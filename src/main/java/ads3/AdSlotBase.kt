/*
 * Wraps one BaseAdManager for a single placement, gates loading behind isEnabled, and relays ad
 * events to an optional AdListener2. A caller sets adListener and then calls loadAd. A disabled
 * slot reports onAdDisable, and a ready ad reports onAdLoadSuccess at once. Otherwise the slot
 * registers itself as the ad's listener and starts a load. Each final VideoPlayerBase override
 * turns one incoming callback into one listener event, and destroy detaches the listener before
 * releasing the ad.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.AppOpenAdManager
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.ads2.InterstitialAdController
import app.ads2.NativeAdController
import app.ads2.NativeBannerAdController
import app.ads2.ViewRenderableAd
import ads2.AdListener2
import ads2.PurchaseHelper
import app.adconfig.AdConfig
import app.common.VideoPlayerBase

abstract class AdSlotBase(
    @JvmField val ad: BaseAdManager,
    val activity: Activity
) : VideoPlayerBase() {

    /**
     * Every relay below uses a safe call, so events are silently dropped while this is unset or
     * after destroy.
     */
    var adListener: AdListener2? = null

    /** Default enabled check – override for stricter rules. */
    open fun isEnabled(context: Context): Boolean =
        AdConfig.isAdAllEnabled()

    /** Loads the underlying ad if it is currently enabled. */
    fun loadAd() {
        if (!isEnabled(activity)) {
            adListener?.onAdDisable()
            return
        }
        if (ad.isReady()) {
            adListener?.onAdLoadSuccess(ad)
        } else {
            // This slot becomes the ad's listener before load is called, so it is the listener for
            // the load it starts.
            ad.listener = this
            ad.load(activity)
        }
    }

    fun destroy() {
        // Cleared first, so any callback arriving during or after teardown reaches no listener.
        adListener = null
        // Only the first matching type branch runs. An interstitial is destroyed without a
        // context, and any other type is left untouched.
        when (ad) {
            is NativeAdController -> ad.destroyAd(activity)
            is ViewRenderableAd   -> (ad as ViewRenderableAd).destroyAd(activity)
            is NativeBannerAdController -> ad.destroyAd(activity)
            is BannerAd           -> ad.destroyAd(activity)
            is InterstitialAdController -> ad.destroyAd()
            is AppOpenAdManager   -> ad.destroyAd(activity)
            else -> {}
        }
    }

    final override fun init(context: Context) {
        val tag = PurchaseHelper.premiumUserType
        // Premium users get onAdDisable; all others are told the ad loaded successfully.
        if (PurchaseHelper.isPremiumUser()) {
            adListener?.onAdDisable()
        } else {
            adListener?.onAdLoadSuccess(ad)
        }
    }

    final override fun onAttach() {
        adListener?.onAdClose(ad)
    }

    final override fun play() {
        adListener?.onAdClick(ad)
    }

    final override fun stop() {}

    final override fun setMuted(muted: Boolean) {
        if (muted) adListener?.onAdShow(ad)
    }

    final override fun release() {
        adListener?.onAdLoadFail()
    }

    final override fun pause() {
        adListener?.onAdImpression(ad)
    }
}
