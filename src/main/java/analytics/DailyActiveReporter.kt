package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Logs a daily-active event at most once per calendar day (device time). */
object DailyActiveReporter {

    /** When the last check ran, in currentTimeMillis; -1 before the first. */
    @JvmField
    var lastReportTime = -1L

    /** True once eventName is logged for today, whether by this call or an earlier one. */
    @JvmStatic
    fun report(context: Context, eventName: String): Boolean {
        val preferences = context.getSharedPreferences("daily_active", Context.MODE_PRIVATE)
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        if (preferences.getString(eventName, "") != today) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
            preferences.edit().putString(eventName, today).apply()
        }
        return true
    }
}
