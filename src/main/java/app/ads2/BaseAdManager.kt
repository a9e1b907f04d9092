/*
 * Holds state and rules shared by the ad managers: the loading flag and listener, a per-day click
 * limit stored in RemoteConfig preferences, and paid-event revenue reporting. isClickLimitReached
 * and recordClick both return early unless the remote flag is_support_click_limit is on, with
 * supportsClickLimit as its default. reportPaidEvent builds one bundle and sends it to Firebase
 * Analytics, an optional JSON logger and MailProperties.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import app.JsonTimestampLogger
import app.common.VideoPlayerBase
import app.init.AppInitializer
import app.collections.MailProperties
import app.service.ServiceRegistry
import app.service.TaiChiConfig
import app.text.crypto.RemoteConfig
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseAdManager {

    /**
     * True while a request is in flight. Subclasses and callbacks clear it on load, failure or
     * destroy.
     */
    var loading: Boolean = false
    var listener: VideoPlayerBase? = null
    abstract fun getAdName(): String?

    open fun adUnitId(context: Context): String = ""
    /**
     * A null context yields an empty id without calling adUnitId.
     */
    open fun getAdUnitId(context: Context?): String? = if (context == null) "" else adUnitId(context)
    abstract fun isReady(): Boolean
    open fun enableLimit(): Boolean = false
    /**
     * Default for the remote click-limit switch. Subclasses turn it on by overriding enableLimit.
     */
    open fun supportsClickLimit(): Boolean = enableLimit()
    /**
     * Cached closePaidEvent value. -1 means it has not been read yet, so RemoteConfig is queried
     * only once per instance.
     */
    var closePaidState = -1

    abstract fun load(activity: Activity)
    fun onLoadFailed(context: Context) {
        loading = false
        listener?.release()
        "${getAdName()}:onAdFailedToLoad load failed,click limit!"
    }

    fun isClickLimitReached(context: Context): Boolean {
        if (!RemoteConfig.getBoolean(
                context,
                "",
                "is_support_click_limit",
                supportsClickLimit()
            )
        ) {
            return false
        }

        val lastClickTime = RemoteConfig.getPreferences(context)
            .getLong("last_start_click_ad_time", 0L)
        val now = System.currentTimeMillis()
        // Days are compared as yyyy-MM-dd strings in the device time zone. With no stored time
        // (0), the first check always counts as a new day and resets the counter.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val d1 = sdf.format(Date().apply { time = lastClickTime })
        val d2 = sdf.format(Date().apply { time = now })

        // A new day resets the click counter
        if (d1 != d2) {
            RemoteConfig.getPreferences(context).edit().putInt("have_click_ad_times", 0).apply()
            RemoteConfig.getPreferences(context).edit()
                .putLong("last_start_click_ad_time", System.currentTimeMillis()).apply()
            return false
        }

        val haveClickAdTimes =
            RemoteConfig.getPreferences(context).getInt("have_click_ad_times", 0)
        "${getAdName()}:click times $haveClickAdTimes"
        val clickTimes = if (TextUtils.isEmpty("")) {
            // The limit defaults to 10, so with no remote value the 10th click of a day reaches
            // it.
            RemoteConfig.getInt(context, null, "ad_click_times", 10)
        } else {
            RemoteConfig.getInt(context, "", "ad_click_times", 10)
        }
        return haveClickAdTimes >= clickTimes
    }

    /**
     * Only increments the counter. The reset to zero happens in isClickLimitReached when the day
     * changes.
     */
    fun recordClick(context: Context) {
        if (!RemoteConfig.getBoolean(context, "", "is_support_click_limit", supportsClickLimit())) {
            return
        }
        val current =
            RemoteConfig.getPreferences(context).getInt("have_click_ad_times", 0)
        RemoteConfig.getPreferences(context).edit().putInt("have_click_ad_times", current + 1)
            .apply()
        "${getAdName()}:set clicked times ${current + 1}"
    }

    fun reportPaidEvent(
        context: Context,
        adValue: AdValue,
        dataUnitId: String?,
        loadedAdapterResponseInfo: String?,
        preType: String?,
    ) {
        try {
            if (closePaidState == -1) {
                closePaidState = RemoteConfig.getInt(context, null, "closePaidEvent", 0)
            }
            // Any non-zero closePaidEvent turns reporting off for the rest of this instance's
            // life, because the value stays cached.
            if (closePaidState != 0) {
                return
            }
            val bundle = Bundle().apply {
                // Divides the raw value by one million. For example, 25000 becomes 0.025.
                putDouble("value", adValue.c.toDouble() / 1000000.0)
                putString("currency", "USD")
                putString("adUnitId", dataUnitId)
                putString("format", preType)
                putString(
                    "precisionType", when (adValue.a) {
                        0 -> "UNKNOWN"
                        1 -> "ESTIMATED"
                        2 -> "PUBLISHER_PROVIDED"
                        3 -> "PRECISE"
                        else -> "Invalid"
                    }
                )
                putString("adNetwork", loadedAdapterResponseInfo)
            }
            val instance = FirebaseAnalytics.getInstance(context)
            instance.logEvent("Ad_Impression_Revenue", bundle)
            if (AppInitializer.adImpressionEnabled) {
                instance.logEvent("ad_impression", bundle)
            }
            // After the first read here, the value cached in TaiChiConfig is used instead of the
            // sp_tai_chi preferences.
            val cachedProEnabled = TaiChiConfig.proEnabled
            val proEnabled: Boolean
            if (cachedProEnabled != null) {
                proEnabled = cachedProEnabled
            } else {
                if (TaiChiConfig.preferences == null) {
                    TaiChiConfig.preferences = context.getSharedPreferences("sp_tai_chi", 0)
                }
                val preferences = TaiChiConfig.preferences
                proEnabled = preferences!!.getBoolean("taichi_pro_enable", false)
                TaiChiConfig.proEnabled = proEnabled
            }
            if (proEnabled) {
                instance.logEvent("Ad_Impression_Revenue_Pro", bundle)
            }
            val loggerHolder = ServiceRegistry.loggerHolder
            // The JSON is built only when a logger is registered.
            if (loggerHolder.holder as JsonTimestampLogger? != null) {
                val jSONObject = buildRevenueJson(adValue, dataUnitId, loadedAdapterResponseInfo, preType)
                (loggerHolder.holder as JsonTimestampLogger?)?.invoke(jSONObject)
            }
            MailProperties.reportRevenue(context, bundle)
        } catch (e: Throwable) {
            // Any throwable is printed and swallowed, so reporting never propagates into the ad
            // callback that called it.
            e.printStackTrace()
        }
    }

    /**
     * Builds a flat record with short keys. For name Banner and unit id X, n is Banner_X_admob,
     * and t is X followed by the current epoch millis.
     */
    @Throws(JSONException::class)
    fun buildRevenueJson(
        adValue: AdValue,
        dataUnitId: String?,
        loadedAdapterResponseInfo: String?,
        preType: String?,
    ): JSONObject = JSONObject().apply {
        put("n", "${getAdName()}_${dataUnitId}_admob")
        put("a", "p")
        put("e1", preType)
        put("e2", loadedAdapterResponseInfo)
        put("e3", "")
        put("e4", "")
        put("e5", "")
        put("ej", "")
        put("v", adValue.c.toDouble() / 1000000.0)
        put("t", "${dataUnitId}${System.currentTimeMillis()}")
        put("cu", adValue.b)
        put("p", "admob")
    }
}
