/*
 * Combined-ad loader for a third-unlock banner slot. createAd resolves an ad unit id and returns a
 * StaticAd tagged with the combine key. canLoad requires the base rule plus the new third-lock
 * flag and an allowed device.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager
import adunit.ThirdUnlockConfig
import util.CursorUtil
import sdkinfo.SdkVersionHolder
import ads4.StaticAd
import app.adconfig.AdConfig
import app.outline.MapHelper

/**
 * Third-unlock banner, C variant.
 * The ad unit comes from the "B_tio_mg_C" config entry when present, else a built-in fallback.
 */
class ThirdUnlockBannerCLoader(
    val activity6: Activity,
    combineAdKey: String
) : CombineAdBase(activity6, combineAdKey) {

    override fun createAd(adKey: String): BaseAdManager {
        val sdkVersion = SdkVersionHolder.version
        val context = activity6
        // A restricted context yields an empty id before the config is read. Otherwise the first
        // value of the config map is cast to String and used.
        val adId: String = if (CursorUtil.isRestricted(context)) {
            ""
        } else {
            val configMap = ThirdUnlockConfig.getConfigMap(context, "B_tio_mg_C")
            if (configMap.isNotEmpty()) MapHelper.firstValue(configMap, "<get-values>(...)") as String
            else "YOUR_THIRD_UNLOCK_BANNER_C_AD_UNIT_ID"
        }
        return StaticAd(adId, adKey)
    }

    /**
     * All three conditions must hold; a false base result skips the config checks.
     */
    override fun canLoad(context: Context): Boolean =
        super.canLoad(context) && AdConfig.isNewThirdLockAdEnabled() && AdConfig.isThirdLockAllowedDevice()
}
