/*
 * Enables an ad slot when the inherited check passes and a flag reads "1". In debug mode the flag
 * comes from the local store and is on by default; otherwise it comes from the remote key
 * is_enable_download_full_ad.
 */
package ads3

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.ads2.BaseAdManager as BaseAd
import app.text.crypto.RemoteConfig
import storage.MmkvStore as DebugAngleMaps
import drawable.DrawableLoader

class DownloadFullAdCheck(admanager: BaseAd, activity: Activity) :
    AdSlotBase(admanager, activity) {
    override fun isEnabled(context: Context): Boolean {
        if (super.isEnabled(context)) {
            val flag = if (DrawableLoader.isDebugMode()) {
                if (DebugAngleMaps.mmkv?.a(
                        "DebugDownloadFull",
                        true
                    ) ?: true
                ) "1" else "0"
            } else {
                RemoteConfig.getString("is_enable_download_full_ad", "1")
            }
            // An empty remote value counts as "1", so only an explicit value other than "1" turns
            // the slot off.
            return (if (TextUtils.isEmpty(flag)) "1" else flag).equals("1")
        }
        return false
    }
}
