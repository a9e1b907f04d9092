/*
 * Decides whether the device counts as China, Singapore or the United States from the result of
 * ZoeUtils.b, c or d. Each is called with the upper-cased SIM country and a remote-config flag.
 * Each answer is cached in its own AppSettings field as a tri-state: 0 means not yet computed, 1
 * yes and -1 no. The remote value and the SIM are therefore read only while the field is still 0.
 */
package app.common

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.app.ZoeUtils
import config.RemoteConfig
import java.util.Locale

object RegionDetector {
    /**
     * get sim country
     */
    @JvmStatic
    fun getSimCountry(context: Context): String {
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (telephonyManager != null) {
                val simCountryIso = telephonyManager.simCountryIso
                if (!TextUtils.isEmpty(simCountryIso)) {
                    // A SIM reporting "us" yields "US". A missing service, an empty ISO code or
                    // any exception yields an empty string.
                    return simCountryIso.uppercase(Locale.getDefault())
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * check for China
     */
    @JvmStatic
    fun isChina(context: Context): Boolean {
        if (AppSettings.cachedIntW == 0) {
            val firebaseConfig = RemoteConfig.getInstance()
            // The flag is true only when the remote string is exactly "1".
            val checkResource = firebaseConfig.getString("is_china", "0")
            AppSettings.cachedIntW =
                if (ZoeUtils.b(context, getSimCountry(context), checkResource == "1")) 1 else -1
        }
        return AppSettings.cachedIntW == 1
    }

    /**
     * check for Singapore
     */
    @JvmStatic
    fun isSingapore(context: Context): Boolean {
        if (AppSettings.cachedIntX == 0) {
            val firebaseConfig = RemoteConfig.getInstance()
            val checkResource = firebaseConfig.getString("is_singapore", "0")
            AppSettings.cachedIntX =
                if (ZoeUtils.c(context, getSimCountry(context), checkResource == "1")) 1 else -1
        }
        return AppSettings.cachedIntX == 1
    }

    /**
     * check for US
     */
    @JvmStatic
    fun isUnitedStates(context: Context): Boolean {
        if (AppSettings.cachedIntY == 0) {
            val firebaseConfig = RemoteConfig.getInstance()
            val checkResource = firebaseConfig.getString("is_united_states", "0")
            AppSettings.cachedIntY =
                if (ZoeUtils.d(context, getSimCountry(context), checkResource == "1")) 1 else -1
        }
        return AppSettings.cachedIntY == 1
    }
}
