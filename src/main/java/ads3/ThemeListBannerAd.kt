package ads3

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import ads4.StaticAd
import adfree.AdFreeChecker
import adunits.AdUnitStore
import debug.DebugConfig
import maputil.MapValues
import app.text.crypto.RemoteConfig
import storage.MmkvStore

/** Banner of the theme list; its unit comes from the "B_zTl" store key, else a fixed default. */
class ThemeListBannerAd(activity: Activity, combineAdKey: String?) : CombineAdBase(activity, combineAdKey) {

    override fun createAd(str: String): app.ads2.BaseAdManager {
        val adUnitId: String = if (AdFreeChecker.isAdFree(targetActivity)) {
            ""
        } else {
            val map = AdUnitStore.loadUnits(targetActivity, "B_zTl")
            if (!map.isEmpty()) MapValues.pick(map, "<get-values>(...)") as String
            else "ca-app-pub-0000000000000000/0000000032"
        }
        return StaticAd(adUnitId, str)
    }

    override fun isValidAd(context: Context): Boolean {
        if (!super.isValidAd(context)) {
            return false
        }
        val value = if (DebugConfig.isDebug()) {
            if (MmkvStore.mmkv?.decodeBool("DebugThemeListBanner", true) != false) "1" else "0"
        } else {
            RemoteConfig.getString("is_enable_theme_list_banner_ad", "1")
        }
        return "1" == (if (TextUtils.isEmpty(value)) "1" else value)
    }
}
