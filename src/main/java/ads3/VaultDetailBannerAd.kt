/*
 * Feeds BaseBannerAd with a cached RemoteNativeAdX or StaticAd for each entry kind. Showing is
 * gated on a debug-store flag or a remote-config flag. createAd creates each kind once and on
 * later calls only replaces its id. In debug mode, loadNextAd advances past entries of the wrong
 * kind and loads the first match.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager
import app.util.ProtoFactory
import drawable.DrawableLoader
import app.text.crypto.RemoteConfig
import ads4.RemoteNativeAdX
import ads4.StaticAd
import app.locale.LocaleHelper
import adsource.AdEntry as AdItem

/**
 * Vault detail banner: a native or a plain banner ad, chosen by the item's ad type.
 */
class VaultDetailBannerAd(
    adKey: String,
    adMap: LinkedHashMap<AdItem, String>,
    activity: Activity
) : BaseBannerAd(adKey, adMap, activity) {

    /**
     * Placement name for newly created ads; when null, adKey is used instead.
     */
    var key3: String? = null
    var nativeAd: RemoteNativeAdX? = null
    var banner: StaticAd? = null

    override fun createAd(item: AdItem?, adId: String?): BaseAdManager? {
        if (item == null || adId.isNullOrEmpty()) return null
        val type = item.kind
        val key = key3
        return when {
            "am1-nb-" == type -> {
                nativeAd?.apply { this.unitId = adId }
                    // layout resource id of the native banner
                    ?: RemoteNativeAdX(2131492919).apply {
                        this.unitId = adId
                        this.placementName = key ?: adKey
                        adChoicesPlacement = if (LocaleHelper.isRtl()) 0 else 1
                        enabled = true
                    }.also { nativeAd = it }
            }
            "am1-b-" == type -> {
                // A reused StaticAd only gets the new adId; its name stays as it was when first
                // created.
                banner?.apply { this.adId = adId }
                    ?: StaticAd(adId, key ?: adKey).also { banner = it }
            }
            else -> null
        }
    }

    /**
     * Unlike MainBannerAd, there is no new-user check here. A missing or empty remote value counts
     * as "1".
     */
    override fun canShow(context: Context): Boolean =
        super.canShow(context) && run {
            val flag: String = if (DrawableLoader.isDebugMode()) {
                (ProtoFactory.store?.decodeBool("DebugVaultDetailBanner", true) ?: true)
                    .let { if (it) "1" else "0" }
            } else {
                RemoteConfig.getStringOrDefault("is_enable_vault_detail_banner_ad", "1")
                    ?.ifEmpty { "1" } ?: "1"
            }
            flag == "1"
        }

    override fun loadNextAd() {
        if (DrawableLoader.isDebugMode()) {
            val shouldLoad = when {
                ProtoFactory.store?.decodeBool("debug_only_native_banner", false) ?: false -> {
                    // A non-native current entry advances the index and recurses, and reaching the
                    // end resets the index to 0 and loads nothing. Example: with size 2 and both
                    // entries plain, the index goes to 1, recurses, reaches 2, then wraps to 0
                    // with no load.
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
