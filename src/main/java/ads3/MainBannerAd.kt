/*
 * Supplies BaseBannerAd with a native-banner or plain-banner ad object, chosen by each entry's
 * kind. createAd keeps one instance per kind in nativeAd and banner, and on later calls it only
 * swaps in the new unit id. canShow adds new-user, debug-store and remote-config checks to the
 * base rule. In debug mode, loadNextAd can skip entries whose kind does not match a debug filter.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager
import ads2.AdManager
import ads4.ConfigurableAd2
import ads4.RemoteNativeAd
import app.util.ProtoFactory
import drawable.DrawableLoader
import app.text.crypto.RemoteConfig
import app.locale.LocaleHelper
import adsource.AdEntry as AdItem

class MainBannerAd(
    adKey: String,
    adMap: LinkedHashMap<AdItem, String>,
    activity: Activity
) : BaseBannerAd(adKey, adMap, activity) {

    /**
     * Placement name applied only when an ad is first created; when null, adKey is used. Changing
     * it later does not rename a cached ad.
     */
    var key2: String? = null
    var nativeAd: RemoteNativeAd? = null
    var banner: ConfigurableAd2? = null

    override fun createAd(item: AdItem?, adId: String?): BaseAdManager? {
        if (item == null || adId.isNullOrEmpty()) return null
        val type = item.kind
        val key = key2
        return when {
            "am1-nb-" == type -> {
                // A reused instance keeps its first placement name and settings; only unitId
                // changes.
                nativeAd?.apply { this.unitId = adId }
                    // layout resource id of the native banner
                    ?: RemoteNativeAd(2131492929).apply {
                        this.unitId = adId
                        this.placementName = key ?: adKey
                        adChoicesPlacement = if (LocaleHelper.isRtl()) 0 else 1
                        enabled = true
                    }.also { nativeAd = it }
            }
            "am1-b-" == type -> {
                banner?.apply { this.unitId = adId }
                    ?: ConfigurableAd2().apply {
                        this.unitId = adId
                        this.placementName = key ?: adKey
                        enabled = true
                    }.also { banner = it }
            }
            else -> null
        }
    }

    override fun canShow(context: Context): Boolean {
        if (!super.canShow(context)) return false
        return when {
            // New users never see this banner, even in debug mode, because this branch is tested
            // first.
            AdManager.isNewUser(context) -> false
            DrawableLoader.isDebugMode() -> {
                ProtoFactory.store?.decodeBool("DebugMainBanner", true) ?: true
            }
            else -> {
                (RemoteConfig.getStringOrDefault("is_enable_main_banner_ad", "1")
                    ?.ifEmpty { "1" } ?: "1") == "1"
            }
        }
    }

    override fun loadNextAd() {
        if (DrawableLoader.isDebugMode()) {
            val shouldLoad = when {
                ProtoFactory.store?.decodeBool("debug_only_native_banner", false) ?: false -> {
                    // Example: adKeys has size 3, index 0 is a plain banner and index 1 a native
                    // banner. The index becomes 1, and the recursive call loads that entry, so
                    // this outer call loads nothing. If no entry matches, the index wraps to 0 and
                    // nothing is loaded.
                    if (currentKey()?.kind != "am1-nb-") {
                        if (++index >= adKeys.size) index = 0 else loadNextAd()
                        false
                    } else {
                        true
                    }
                }
                ProtoFactory.store?.decodeBool("debug_only_banner", false) ?: false -> {
                    if (currentKey()?.kind != "am1-b-") {
                        if (++index >= adKeys.size) index = 0 else loadNextAd()
                        false
                    } else {
                        true
                    }
                }
                else -> true
            }
            if (shouldLoad) super.loadNextAd()
        } else {
            super.loadNextAd()
        }
    }
}
