package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager
import adunit.ThirdUnlockConfig
import util.CursorUtil
import ads4.StaticAd
import app.adconfig.AdConfig
import app.outline.MapHelper

/**
 * Banner of the lock screen over other apps; the unit comes from the "B_tiJ" config entry, else a
 * built-in fallback. Loaded banners expire after ad_banner_valid_minute (see ExpiredAdCleaner).
 */
class ThirdUnlockBannerAd(activity: Activity, combineAdKey: String?) : CombineAdBase(activity, combineAdKey) {

    override fun createAd(adKey: String): BaseAdManager {
        val adId: String = if (CursorUtil.isRestricted(targetActivity)) {
            ""
        } else {
            val configMap = ThirdUnlockConfig.getConfigMap(targetActivity, "B_tiJ")
            if (configMap.isNotEmpty()) MapHelper.firstValue(configMap, "<get-values>(...)") as String
            else "ca-app-pub-0000000000000000/0000000033"
        }
        return StaticAd(adId, adKey)
    }

    override fun canLoad(context: Context): Boolean =
        super.canLoad(context) && AdConfig.isThirdLockAllowedDevice()
}
