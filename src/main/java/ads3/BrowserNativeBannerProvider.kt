/*
 * Decides whether the browser native banner may be shown and builds its ad object. isValidAd first
 * requires the base class check to pass, then reads an on/off switch, and createAd wraps the
 * placement name in a PriBrowserNativeBannerAd.
 */
package ads3

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import ads4.PriBrowserNativeBannerAd
import debug.DebugConfig
import app.text.crypto.RemoteConfig
import storage.MmkvStore

class BrowserNativeBannerProvider(activity: Activity, str: String?) : CombineAdBase(activity, str) {

    val mActivity: Activity = activity

    override fun isValidAd(context: Context): Boolean {
        if (!super.isValidAd(context)) {
            return false
        }

        // Debug builds read the switch from local storage, release builds from remote config
        val value: String = if (DebugConfig.isDebug()) {
            val mmkv: MMKV? = MmkvStore.mmkv
            // A null store yields "1", so the banner stays enabled when local storage is
            // unavailable.
            if (mmkv == null || mmkv.a("DebugBrowserNativeBanner", true)) {
                "1"
            } else {
                "0"
            }
        } else {
            RemoteConfig.getString("is_enable_browser_banner_ad", "1")
        }

        // An empty switch value falls back to "1", and only the exact string "1" enables the ad,
        // so a remote value such as "true" disables it.
        var defValue = "1"
        if (!TextUtils.isEmpty(value)) {
            defValue = value
        }

        return defValue == "1"
    }

    override fun createAd(str: String): app.ads2.BaseAdManager {
        return PriBrowserNativeBannerAd(str)
    }
}
