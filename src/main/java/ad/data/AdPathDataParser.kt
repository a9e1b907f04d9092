/*
 * Turns a database row map into an AdPathData by Base64-decoding column "b", passing the bytes
 * through CryptoHelper.aesTransform with mode 2 and a fixed key, and reading column "a" as the
 * index. The companion adds two checks: a one-time comparison of the package name against a string
 * resource, and a test of whether an activity belongs to an ad SDK, by type or by class name.
 */
package ad.data

import android.app.Activity
import android.content.Context
import android.util.Base64
import app.callback.CryptoHelper
import app.toast.ToastUtils
import com.google.android.gms.ads.AdActivity
import app.db.RowMapper
import applock.lockapps.fingerprint.password.applocker.R

class AdPathDataParser : RowMapper<AdPathData> {

    override fun map(dataMap: HashMap<String, Any?>): AdPathData {
        // A missing "a" becomes the text "null", which makes toLong below throw
        // NumberFormatException.
        val indexText = dataMap["a"].toString()
        val encoded = dataMap["b"].toString()
        var pathCode: String? = null
        try {
            val cipher = Base64.decode(encoded, 0)
            val decrypted = CryptoHelper.aesTransform(2, "YOUR_PATH_KEY_16", cipher)
            decrypted?.let { pathCode = String(it, Charsets.UTF_8) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If decoding failed or the transform returned null, pathCode is still null and the !!
        // throws NullPointerException.
        return AdPathData(pathCode!!, indexText.toLong())
    }

    fun showError() {
        ToastUtils.showWarningRes(R.string.virus_db_internal_error)
    }

    companion object {

        @JvmField
        val instance = AdPathDataParser()

        @JvmField
        var configChecked: Boolean? = null

        @JvmStatic
        fun verifyPackageName(context: Context) {
            // A passed check is remembered, so later calls return at once; after a mismatch the
            // flag stays null and the next call checks again.
            if (configChecked == true) return
            if (context.packageName != context.getString(R.string.config_vb)) {
                throw RuntimeException("ad config error")
            }
            configChecked = true
        }

        @JvmStatic
        fun isAdActivity(activity: Activity): Boolean {
            if (activity is AdActivity) return true
            val className = activity.javaClass.name
            if (className.startsWith("com.bytedance.sdk.openadsdk.activity")) return true
            if (className.contains("VungleActivity")) return true
            if (className.contains("AudienceNetworkActivity")) return true
            if (className.contains("AppLovinFullscreenActivity")) return true
            if (className.startsWith("com.mbridge.msdk.") && className.contains("MBRewardVideoActivity")) return true
            if (className.contains("MBCommonActivity")) return true
            if (className.contains("InMobiAdActivity")) return true
            return false
        }
    }
}
