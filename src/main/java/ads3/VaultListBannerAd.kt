/*
 * Supplies a banner waterfall that builds either a ConfigurableAd or a StaticAd from each entry's
 * kind, with a debug or remote switch for the whole slot. Each instance keeps one ad object per
 * kind, and later createAd calls only change its adId. In debug mode loadNextAd can pass over
 * entries of the unwanted kind before the base class loads the current one. placementKey is
 * lateinit and must be set before createAd first runs.
 */
package ads3

import app.R
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.ads2.BaseAdManager as BaseAd
import ads4.ConfigurableAd
import ads4.StaticAd
import adsource.AdEntry
import app.locale.LocaleHelper
import app.text.crypto.RemoteConfig
import com.google.android.gms.ads.nativead.NativeAdOptions
import storage.MmkvStore as DebugAngleMaps
import drawable.DrawableLoader

class VaultListBannerAd(adKey: String, adKeys: LinkedHashMap<AdEntry, String>, activity: Activity) :
    BaseBannerAd(adKey, adKeys, activity) {

    lateinit var placementKey: String
    var nativeAd: ConfigurableAd? = null
    var bannerAd: StaticAd? = null

    override fun createAd(key: AdEntry?, adChannel: String?): BaseAd? {
        // A missing entry or an empty channel returns null, so the base loader keeps a null
        // currentAd and loads nothing.
        if (key == null || adChannel.isNullOrEmpty()) {
            return null
        }
        val type = key.kind
        when {
            "am1-nb-" == type -> {
                if (nativeAd == null) {
                    val ad = ConfigurableAd(R.layout.ad_app_vault_home_info_half)
                    ad.adId = adChannel
                    ad.adName = placementKey
                    // The AdChoices badge goes to the top left for right-to-left locales and to
                    // the top right otherwise.
                    ad.adChoicesPlacement = if (LocaleHelper.isRtl())
                        NativeAdOptions.ADCHOICES_TOP_LEFT
                    else
                        NativeAdOptions.ADCHOICES_TOP_RIGHT
                    ad.enabled = true
                    nativeAd = ad
                } else {
                    nativeAd?.adId = adChannel
                }
                return nativeAd
            }
            "am1-b-" == type -> {
                if (bannerAd == null) {
                    // StaticAd takes the channel and placementKey in its constructor; later calls
                    // only replace adId, so the first placement remains.
                    bannerAd = StaticAd(adChannel, placementKey)
                } else {
                    bannerAd?.adId = adChannel
                }
                return bannerAd
            }
            else -> return null
        }
    }

    override fun canShow(context: Context): Boolean {
        if (!super.canShow(context)) {
            return false
        }
        val flag = if (DrawableLoader.isDebugMode()) {
            // A missing debug store leaves the flag on.
            if (DebugAngleMaps.mmkv?.a("DebugVaultListBanner", true) ?: true) "1" else "0"
        } else {
            RemoteConfig.getString("is_enable_vault_list_banner_ad", "1")
        }
        // An empty value counts as enabled, and only the exact string "1" enables the banner.
        return (if (TextUtils.isEmpty(flag)) "1" else flag).equals("1")
    }

    override fun loadNextAd() {
        // 默认开启banner广告总是展示/（默认不开启）开启banner仅展示原生 广告
        var checkPass = true
        if (DrawableLoader.isDebugMode()) {
            if (DebugAngleMaps.mmkv?.a("debug_only_native_banner", false) ?: false) {
                // A mismatched entry advances index and recurses until a matching entry loads or
                // the list runs out; running out resets index to 0 without loading or reporting
                // failure. Example: kinds [am1-nb-, am1-b-] with debug_only_banner set skip index
                // 0 and load index 1.
                if (currentKey()?.kind != "am1-nb-") {
                    index++
                    if (index >= adKeys.size) {
                        index = 0
                    } else {
                        loadNextAd()
                    }
                    checkPass = false
                }
            } else if (DebugAngleMaps.mmkv?.a("debug_only_banner", false) ?: false) {
                // Mirror of the branch above, passing over every entry whose kind is not am1-b-.
                if (currentKey()?.kind != "am1-b-") {
                    index++
                    if (index >= adKeys.size) {
                        index = 0
                    } else {
                        loadNextAd()
                    }
                    checkPass = false
                }
            }
        }
        if (checkPass) {
            super.loadNextAd()
        }
    }
}
