/*
 * Supplies a banner waterfall in which each entry builds one of two reusable ad objects, chosen by
 * AdEntry.kind and gated by a debug or remote enable flag. createAd keeps one RemoteNativeAdZ and
 * one ConfigurableBannerAd per instance and only swaps their unit id on later calls, so the
 * placement and layout set at first creation stay fixed. In debug mode loadNextAd can skip entries
 * of the unwanted kind before it hands off to the base loader. placementKey is lateinit and must
 * be assigned before the first createAd.
 */
package ads3

import app.R
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.ads2.BaseAdManager as BaseAd
import ads4.ConfigurableBannerAd
import ads4.RemoteNativeAdZ
import adsource.AdEntry
import app.locale.LocaleHelper
import app.text.crypto.RemoteConfig
import com.google.android.gms.ads.nativead.NativeAdOptions
import storage.MmkvStore as DebugAngleMaps
import drawable.DrawableLoader

class VaultHomeBannerAd(
    adKey: String,
    adKeys: LinkedHashMap<AdEntry, String>,
    activity: Activity
) : BaseBannerAd(adKey, adKeys, activity) {

    lateinit var placementKey: String
    var nativeAd: RemoteNativeAdZ? = null
    var bannerAd: ConfigurableBannerAd? = null

    override fun createAd(key: AdEntry?, adUnitId: String?): BaseAd? {
        // A missing entry or an empty unit id yields null, so the base loader stores null as
        // currentAd and starts no load.
        if (key == null || adUnitId == null || adUnitId.isEmpty()) {
            return null
        }
        val type = key.kind
        if ("am1-nb-".equals(type)) {
            if (nativeAd == null) {
                val ad = RemoteNativeAdZ(R.layout.ad_app_vault_home_info_half)
                ad.unitId = adUnitId
                ad.placementName = placementKey
                // Right-to-left locales put the AdChoices badge at the top left, and all others at
                // the top right.
                ad.adChoicesPlacement = if (LocaleHelper.isRtl())
                    NativeAdOptions.ADCHOICES_TOP_LEFT
                else
                    NativeAdOptions.ADCHOICES_TOP_RIGHT
                ad.enabled = true
                nativeAd = ad
            } else {
                nativeAd?.unitId = adUnitId
            }
            return nativeAd
        } else if ("am1-b-".equals(type)) {
            if (bannerAd == null) {
                val ad = ConfigurableBannerAd()
                ad.unitId = adUnitId
                ad.placementName = placementKey
                ad.enabled = true
                bannerAd = ad
            } else {
                bannerAd?.unitId = adUnitId
            }
            return bannerAd
        }
        return null
    }

    override fun canShow(context: Context): Boolean {
        if (!super.canShow(context)) {
            return false
        }
        val flag = if (DrawableLoader.isDebugMode()) {
            // When the debug store is absent, the flag defaults to on.
            if (DebugAngleMaps.mmkv?.a("DebugVaultHomeBanner", true) ?: true) "1" else "0"
        } else {
            RemoteConfig.getString("is_enable_vault_home_banner_ad", "1")
        }

        // An empty flag counts as "1", and any value other than exactly "1" disables the banner.
        var str = if (TextUtils.isEmpty(flag)) "1" else flag
        return str.equals("1")
    }

    override fun loadNextAd() {
        // 默认开启banner广告总是展示/（默认不开启）开启banner仅展示原生 广告
        var checkPass = true
        if (DrawableLoader.isDebugMode()) {
            if (DebugAngleMaps.mmkv?.a("debug_only_native_banner", false) ?: false) {
                // For an entry of the wrong kind, index advances and the method recurses; at the
                // end index wraps to 0 and nothing loads, with no failure report. Example: kinds
                // [am1-b-, am1-nb-] starting at index 0 skip to index 1 and load there, and
                // checkPass false keeps this frame from loading again.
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
                // Same skipping rule as above, keeping only am1-b- entries.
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
