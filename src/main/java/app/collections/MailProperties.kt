package app.collections

import android.content.Context
import android.os.Bundle
import app.service.TaiChiConfig
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Properties

object MailProperties {

    /** An int setting of a mail session, or the default when it is missing or not a number. */
    @JvmStatic
    fun getIntProperty(properties: Properties?, key: String, defaultValue: Int): Int =
        properties?.getProperty(key)?.trim()?.toIntOrNull() ?: defaultValue

    /**
     * Adds one paid event's value (in USD) to the running total in "sp_tai_chi"; each time the total
     * reaches 0.01 it is logged as "Total_Ads_Revenue_001" and starts again from zero.
     */
    @JvmStatic
    fun reportRevenue(context: Context, bundle: Bundle) {
        val preferences = TaiChiConfig.preferences
            ?: context.getSharedPreferences("sp_tai_chi", Context.MODE_PRIVATE).also { TaiChiConfig.preferences = it }
        val total = preferences.getFloat("total_ads_revenue", 0f) + bundle.getDouble("value").toFloat()
        if (total >= 0.01f) {
            FirebaseAnalytics.getInstance(context).logEvent("Total_Ads_Revenue_001", Bundle().apply {
                putDouble("value", total.toDouble())
                putString("currency", "USD")
            })
            preferences.edit().putFloat("total_ads_revenue", 0f).apply()
        } else {
            preferences.edit().putFloat("total_ads_revenue", total).apply()
        }
    }
}
