/*
 * Keeps a per-key cache of loaded ads for one manager and routes their lifecycle to an
 * AdStateListener and to AnalyticsBridge. AdListener2 turns player-style callbacks into
 * notifyLoadSuccess, notifyLoadFailed, notifyShown and click reports. onResult shows a cached ad
 * that isValid accepts, and onClosed reports a load failure to the listener. ExpiredAdCleaner runs
 * as a one-shot idle task that evicts ready StaticAd entries past their validity time. All of
 * these work on adCache, and release empties it after destroying each ad.
 */
package ads3

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.os.MessageQueue
import android.text.TextUtils
import app.ads2.BaseAdManager as BaseAd
import ads2.AdListener2 as AdStateListener
import ads2.PurchaseHelper
import ads4.StaticAd
import app.MainApplication
import app.adconfig.AdConfig
import app.analytics.AdCallback
import app.analytics.AnalyticsBridge
import app.common.VideoPlayerBase
import app.text.crypto.RemoteConfig
import app.util6.DateFormats
import storage.MmkvStore as DebugAngleMaps
import drawable.DrawableLoader

abstract class BaseAdManager<T>(val activity: Activity, val combineAdKey: String) :
    AdCallback {

    /**
     * Keyed by ad key, with initial capacity 4; notifyShown and AdListener2 unwrap values that are
     * BaseBannerAd or BaseAd and treat any other type as no ad.
     */
    val adCache = HashMap<String, T>(4)
    var adListener: AdStateListener? = null

    final override fun onResult(params: String) {
        // Nothing is shown when canLoad rejects the activity, even if a valid ad is cached under
        // params.
        if (!canLoad(activity)) {
            return
        }
        val adView = onGet(params)
        if (adView != null) {
            showAd(adView)
        }
    }

    final override fun onClosed() {
        adListener?.onAdLoadFail()
    }

    /**
     * Returns null both for an absent key and for a cached ad that isValid rejects; the rejected
     * entry stays in the cache.
     */
    fun onGet(adKey: String): T? {
        val adView: T? = adCache[adKey]
        return if (adView == null || !isValid(adView)) {
            null
        } else adView
    }

    abstract fun createAd(adKey: String): T
    abstract fun isValid(ad: T): Boolean
    abstract fun destroyAd(context: Context, ad: T)
    abstract fun showAd(ad: T)
    abstract fun registerAd(ad: T, adKey: String)

    fun notifyLoadSuccess(context: Context?, adKey: String?) {
        // Premium users get onAdDisable instead of any pruning or success reporting.
        if (PurchaseHelper.isPremiumUser()) {
            adListener?.onAdDisable()
            return
        }
        var existOne: String? = null
        if (adKey != null) {
            if (context != null) {
                val iterator: MutableIterator<MutableMap.MutableEntry<String, T>> =
                    adCache.entries.iterator()
                while (iterator.hasNext()) {
                    val (key, adView) = iterator.next()
                    // Destroys every other key's ad that still passes isValid; existOne keeps only
                    // the last such key, and that key is the one removed below.
                    if (key != adKey && onGet(key) != null) {
                        destroyAd(context, adView)
                        existOne = key
                    }
                }
                if (existOne != null) {
                    adCache.remove(existOne)
                }
            }
            // For these two keys a StaticAd entry is stamped with the load time that
            // ExpiredAdCleaner later measures against.
            if ("ThirdUnlockBanner".equals(adKey) || "ThirdUnlockBannerC".equals(
                    adKey
                )
            ) {
                (adCache[adKey] as? StaticAd)?.let {
                    it.loadTime = System.currentTimeMillis()
                    DateFormats.format(it.loadTime)
                }
            }
            // Success is reported even when context was null and no pruning took place.
            AnalyticsBridge.dispatcher?.invokeOnMain(adKey, true, null)
        }
    }

    fun notifyLoadFailed(adKey: String?) {
        // A failure is reported only when no valid ad remains under the key, so an earlier usable
        // ad suppresses the report.
        if (adKey != null && onGet(adKey) == null) {
            AnalyticsBridge.dispatcher?.invokeOnMain(adKey, false, null)
        }
    }

    fun notifyShown(adKey: String?, shown: Boolean) {
        if (adKey != null) {
            AnalyticsBridge.dispatcher?.invokeAsync(adKey, shown, null)
        }
        adListener?.let {
            // The listener receives the ready ad of a BaseBannerAd, the entry itself if it is a
            // BaseAd, and null for other types or a null key.
            val ad: BaseAd? =
                if (adKey == null) null else adCache[adKey]?.let { entry ->
                    if (entry is BaseBannerAd) {
                        entry.getReadyAd()
                    } else if (entry is BaseAd) {
                        entry
                    } else {
                        null
                    }
                }
            it.onAdShow(ad)
        }
    }

    /**
     * Subclasses may narrow this; onResult checks it on every result.
     */
    open fun canLoad(context: Context): Boolean {
        return AdConfig.isAdAllEnabled()
    }

    fun release() {
        adCache.entries.forEach {
            destroyAd(activity.applicationContext, it.value)
        }
        adCache.clear()
        // With the listener cleared, later onClosed, notifyShown or click calls reach no listener
        // until one is assigned again.
        adListener = null
    }

    var expiredAdCleaner: ExpiredAdCleaner? = null

    // Drops cached banner ads that have been loaded for longer than the configured validity time.
    inner class ExpiredAdCleaner : MessageQueue.IdleHandler {
        /**
         * Returning false removes this handler from the MessageQueue after a single pass, so it
         * must be added again to check again.
         */
        override fun queueIdle(): Boolean {
            val iterator = adCache.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val adView = entry.value
                // Only ready StaticAd entries are checked; every other entry keeps validTime 0 and
                // stays cached.
                var validTime = 0
                if (adView is StaticAd) {
                    if (adView.isReady()) {
                        validTime = try {
                            // Debug builds read debug_banner_invalid with default 120000, others
                            // read ad_banner_valid_minute with default 3600000; an empty value
                            // falls back to 3600000 and an unparseable one to 0.
                            val validTimeStr: String = if (DrawableLoader.isDebugMode()) {
                                val debug: String = DebugAngleMaps.getString(
                                    "debug_banner_invalid",
                                    "120000"
                                )
                                if (TextUtils.isEmpty(debug)) {
                                    "3600000"
                                } else {
                                    debug
                                }
                            } else {
                                val debug: String =
                                    RemoteConfig.getString("ad_banner_valid_minute", "3600000")
                                if (TextUtils.isEmpty(debug)) {
                                    "3600000"
                                } else {
                                    debug
                                }
                            }
                            validTimeStr.toInt()
                        } catch (e: Exception) {
                            0
                        }
                        // A non-positive limit disables expiry for this entry.
                        if (validTime <= 0) {
                            continue
                        }
                        // The limit is compared with milliseconds since loadTime: loadTime 1000,
                        // now 3602000 and limit 3600000 give 3601000, which exceeds the limit, so
                        // the ad is destroyed and dropped through the iterator, which avoids a
                        // ConcurrentModificationException.
                        if (System.currentTimeMillis() - adView.loadTime > validTime) {
                            adView.destroyAd(MainApplication.appContext)
                            iterator.remove()
                        }
                        continue
                    }
                }
            }
            return false
        }
    }

    /**
     * Maps VideoPlayerBase callbacks for one combined key onto the manager: play reports a click,
     * init a load success, release a load failure and setMuted a shown result.
     */
    class AdListener2(val adManager: BaseAdManager<*>, val combineAdKey: String?) :
        VideoPlayerBase() {

        override fun play() {
            adManager.adListener?.let {
                // The clicked ad is resolved the same way notifyShown resolves the shown ad.
                it.onAdClick(if (combineAdKey == null) null else adManager.adCache[combineAdKey]?.let { entry ->
                    if (entry is BaseBannerAd) {
                        entry.getReadyAd()
                    } else if (entry is BaseAd) {
                        entry
                    } else {
                        null
                    }
                })
            }
        }

        override fun pause() {}

        override fun release() {
            adManager.notifyLoadFailed(combineAdKey)
        }

        override fun init(context: Context) {
            adManager.notifyLoadSuccess(context, combineAdKey)
        }

        override fun setMuted(mute: Boolean) {
            // The mute flag is passed through unchanged as the shown result.
            adManager.notifyShown(combineAdKey, mute)
        }

        override fun stop() {}

        // The player members of the merged base have no role in an ad listener.
        override fun setVisibility(visibility: Int) {}

        override fun findViewById(id: Int): View? = null

        override fun isPlaying() = false

        override fun setFont(font: Typeface?, isDisabled: Boolean) {}
    }
}
