/*
 * Runs a waterfall of ad units for one slot key. adKeys is walked in insertion order, and
 * loadNextAd builds and loads the unit at index with this banner registered as the ad's listener.
 * The overridden callbacks report outcomes to the VaultBannerProvider in manager, and each manager
 * call is skipped while manager is null. A failure moves on to the next unit, and past the last
 * unit it reports failure and rewinds; a success resets index.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager as BaseAd
import ads2.PurchaseHelper
import adsource.AdEntry
import app.adconfig.AdConfig
import app.common.VideoPlayerBase

abstract class BaseBannerAd(
    val adKey: String,
    val adKeys: LinkedHashMap<AdEntry, String>,
    val activity: Activity
) : VideoPlayerBase() {

    var index = 0
    var currentAd: BaseAd? = null
    var lastAd: BaseAd? = null

    var manager: VaultBannerProvider? = null

    open fun canShow(context: Context): Boolean {
        return AdConfig.isAdAllEnabled()
    }

    abstract fun createAd(key: AdEntry?, adUnitId: String?): BaseAd?

    final override fun play() {
        manager?.onAdClick(currentAd)
    }

    final override fun onAttach() {
    }

    final override fun pause() {}

    final override fun release() {
        // Failure path: with 3 units and index 2, index becomes 3, wraps to 0 and
        // notifyLoadFailed(adKey) fires; otherwise the next unit is loaded.
        index++
        if (index >= adKeys.size) {
            index = 0
            manager?.notifyLoadFailed(adKey)
        } else {
            loadNextAd()
        }
    }

    final override fun init(context: Context) {
        if (PurchaseHelper.isPremiumUser()) {
            manager?.onAdDisable()
            return
        }
        index = 0
        // The loaded ad is kept as lastAd, so getReadyAd can still return it after a later load
        // replaces currentAd.
        lastAd = currentAd
        manager?.notifyLoadSuccess(manager?.activity, adKey)
    }

    final override fun setMuted(mute: Boolean) {
        if (mute) {
            manager?.notifyShown(adKey, true)
        }
    }

    final override fun stop() {}

    fun currentKey(): AdEntry? {
        return if (adKeys.isEmpty()) null
        else adKeys.keys.elementAtOrElse(index) {
            null
        }
    }

    fun getReadyAd(): BaseAd? {
        if (currentAd?.isReady() == true) {
            return currentAd
        }
        if (lastAd?.isReady() == true) {
            return lastAd
        }
        return null
    }

    open fun loadNextAd() {
        if (!canShow(activity)) {
            manager?.onAdDisable()
            return
        }
        if (adKeys.isEmpty()) {
            manager?.onAdDisable()
            return
        }
        // The AdEntry key and its unit id are read at the same index, so the pair stays matched.
        val newAd = createAd(currentKey(), if (adKeys.isEmpty()) null else adKeys.values.elementAtOrElse(index) {
            null
        })
        currentAd = newAd
        newAd?.listener = this
        newAd?.load(activity)
    }
}
