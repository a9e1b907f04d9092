/*
 * Gates the download dialog native banner and builds its ad. isValidAd requires the base class
 * check to pass and then an on/off switch taken from local storage in debug builds or remote
 * config in release builds. createAd wraps the placement name in a DownloadDialogNativeBannerAd.
 */
package ads3

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import ads4.DownloadDialogNativeBannerAd
import debug.DebugConfig
import app.text.crypto.RemoteConfig
import storage.MmkvStore

class DownloadDialogNativeBannerProvider(activity: Activity, str: String?) : CombineAdBase(activity, str) {

    val mActivity: Activity = activity

    override fun isValidAd(context: Context): Boolean {
        if (!super.isValidAd(context)) {
            return false
        }

        val value: String = if (DebugConfig.isDebug()) {
            val mmkv: MMKV? = MmkvStore.mmkv
            if (mmkv == null || mmkv.a("DebugDownloadDialogNativeBanner", true)) {
                "1"
            } else {
                "0"
            }
        } else {
            RemoteConfig.getString("is_enable_download_dialog_banner_ad", "1")
        }

        // An empty switch defaults to "1", and only exactly "1" enables the banner.
        var defValue = "1"
        if (!TextUtils.isEmpty(value)) {
            defValue = value
        }

        return defValue == "1"
    }

    override fun createAd(str: String): app.ads2.BaseAdManager {
        return DownloadDialogNativeBannerAd(str)
    }
}
