/*
 * Combined-ad loader for a third-unlock native banner slot. createAd resolves an ad unit id and
 * returns a ConfigurableNativeAd instead of a StaticAd. canLoad requires the base rule plus the
 * new third-lock flag and an allowed device.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager
import adunit.ThirdUnlockConfig
import util.CursorUtil
import sdkinfo.SdkVersionHolder
import ads4.ConfigurableNativeAd
import app.adconfig.AdConfig
import app.outline.MapHelper

/**
 * Third-unlock native banner, B variant.
 * The ad unit comes from the "B_N_tio_yd_B" config entry when present, else a built-in fallback.
 */
class ThirdUnlockNativeBannerBLoader(
    val activity5: Activity,
    combineAdKey: String
) : CombineAdBase(activity5, combineAdKey) {

    override fun createAd(adKey: String): BaseAdManager {
        val sdkVersion = SdkVersionHolder.version
        val context = activity5
        // A restricted context yields an empty id before the config is read. Otherwise the first
        // value of the config map is cast to String.
        val adId: String = if (CursorUtil.isRestricted(context)) {
            ""
        } else {
            val configMap = ThirdUnlockConfig.getConfigMap(context, "B_N_tio_yd_B")
            if (configMap.isNotEmpty()) MapHelper.firstValue(configMap, "<get-values>(...)") as String
            else "YOUR_THIRD_UNLOCK_NATIVE_BANNER_B_AD_UNIT_ID"
        }
        // Built with a null argument and enabled set to false. adId carries the resolved unit id
        // and adName carries the combine key.
        return ConfigurableNativeAd(null).apply {
            this.adId = adId
            this.adName = adKey
            enabled = false
        }
    }

    /**
     * All three conditions must hold; a false base result skips the config checks.
     */
    override fun canLoad(context: Context): Boolean =
        super.canLoad(context) && AdConfig.isNewThirdLockAdEnabled() && AdConfig.isThirdLockAllowedDevice()
}
