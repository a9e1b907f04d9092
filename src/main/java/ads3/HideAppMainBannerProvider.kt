/*
 * Supplies the hide-app main banner. createAd wraps the chosen ad unit id and the placement name
 * in a StaticAd, and isValidAd needs the base class check plus an on/off switch to pass. Ad-free
 * users get an empty id; otherwise a value is picked from the stored units for this placement,
 * with a fixed id used when none are stored.
 */
package ads3

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import ads4.StaticAd
import adfree.AdFreeChecker
import adids.AdIds
import adunits.AdUnitStore
import debug.DebugConfig
import maputil.MapValues
import app.text.crypto.RemoteConfig
import storage.MmkvStore

class HideAppMainBannerProvider(activity: Activity, combineAdKey: String?) : CombineAdBase(activity, combineAdKey) {

    val mActivity: Activity = activity

    override fun createAd(str: String): app.ads2.BaseAdManager {
        val state = AdIds.state
        val activity = this.mActivity
        // Ad-free users get no ad unit id
        val adUnitId: String = if (AdFreeChecker.isAdFree(activity)) {
            ""
        } else {
            val map = AdUnitStore.loadUnits(activity, "bcha01")
            if (!map.isEmpty()) {
                MapValues.pick(map, "<get-values>(...)") as String
            } else {
                "ca-app-pub-0000000000000000/0000000028"
            }
        }
        return StaticAd(adUnitId, str)
    }

    override fun isValidAd(context: Context): Boolean {
        if (!super.isValidAd(context)) {
            return false
        }

        val sdkValue = if (DebugConfig.isDebug()) {
            val mmkv: MMKV? = MmkvStore.mmkv
            // No local store means the debug switch reads "1".
            if (mmkv == null || mmkv.a("DebugHideAppMainBanner", true)) "1" else "0"
        } else {
            RemoteConfig.getString("is_enable_hide_app_main_banner_ad", "1")
        }

        // Empty is treated as enabled, and only exactly "1" returns true.
        val safeValue = if (TextUtils.isEmpty(sdkValue)) "1" else sdkValue

        return "1" == safeValue
    }
}
