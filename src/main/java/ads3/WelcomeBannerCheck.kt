/*
 * Enables an ad slot only for users that AdManager does not treat as new, after the inherited
 * check, and only when a debug or remote flag reads "1".
 */
package ads3

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.ads2.BaseAdManager as BaseAd
import app.text.crypto.RemoteConfig
import storage.MmkvStore as DebugAngleMaps
import drawable.DrawableLoader
import ads2.AdManager

class WelcomeBannerCheck(admanager: BaseAd, activity: Activity) :
    AdSlotBase(admanager, activity) {
    override fun isEnabled(context: Context): Boolean {
        if (super.isEnabled(context)) {
            val isNewUser = AdManager.isNewUser(context)
            // New users are refused before any flag is read, so neither the debug switch nor
            // is_enable_welcome_banner_ad can enable the slot for them.
            if (isNewUser) {
                return false
            }
            val flag = if (DrawableLoader.isDebugMode()) {
                if (DebugAngleMaps.mmkv?.a("DebugWelcomeBanner", true) ?: true) "1" else "0"
            } else {
                RemoteConfig.getString("is_enable_welcome_banner_ad", "1")
            }
            // An empty remote value counts as "1".
            return (if (TextUtils.isEmpty(flag)) "1" else flag).equals("1")
        }
        return false
    }
}
