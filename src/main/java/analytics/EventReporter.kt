package analytics

import android.content.Context
import app.analytics2.LockReporter

/** Sends the screens' analytics events through the app's reporters. */
object EventReporter {
    /** Events of a first-use funnel already sent in this process. */
    val reportedEvents: HashMap<String, Boolean>
        get() = LockReporter.reportedFlags

    fun logEvent(category: String, action: String) {
        LockReporter.sendEvent(category, action)
    }

    fun log(category: String, action: String) {
        LockReporter.sendEvent(category, action)
    }

    /** An event with one parameter, e.g. report(ctx, "vault_homepage", "action", "vault_show_2"). */
    fun report(context: Context?, event: String, key: String, value: String) {
        app.cache.EventReporter.logEvent(context, event, arrayOf(key), arrayOf(value))
    }

    /** Hidden notifications were switched on: the first-use funnel's "switch ok" step. */
    fun onHideNotificationEnabled() {
        LockReporter.reportHideNotifyOnce()
    }
}
