/*
 * Combined-ad loader for a third-unlock big banner slot. createAd resolves an ad unit id and
 * returns a StaticAd marked with size type 1. canLoad requires the base rule plus the new
 * third-lock flag and an allowed device.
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
 * Third-unlock big banner, C variant.
 * The ad unit comes from the "B_tiJ_mg_C" config entry when present, else a built-in fallback.
 */
class ThirdUnlockBigBannerCLoader(
    val activity7: Activity,
    combineAdKey: String
) : CombineAdBase(activity7, combineAdKey) {

    override fun createAd(adKey: String): BaseAdManager {
        val sdkVersion = SdkVersionHolder.version
        val context = activity7
        // A restricted context yields an empty id before the config is read. Otherwise the first
        // value of the config map is cast to String.
        val adId: String = if (CursorUtil.isRestricted(context)) {
            ""
        } else {
            val configMap = ThirdUnlockConfig.getConfigMap(context, "B_tiJ_mg_C")
            if (configMap.isNotEmpty()) MapHelper.firstValue(configMap, "<get-values>(...)") as String
            else "YOUR_THIRD_UNLOCK_BIG_BANNER_C_AD_UNIT_ID"
        }
        // Unlike the plain banner loaders, the StaticAd gets sizeType 1.
        return StaticAd(adId, adKey).apply { sizeType = 1 }
    }

    override fun canLoad(context: Context): Boolean =
        super.canLoad(context) && AdConfig.isNewThirdLockAdEnabled() && AdConfig.isThirdLockAllowedDevice()
}
