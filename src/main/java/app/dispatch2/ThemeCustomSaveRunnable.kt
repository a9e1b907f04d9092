/*
 * Finishes saving a custom theme. It may report an analytics event, announces completion on the
 * event bus, hides the loading dialog and opens the detail screen for the app package as "Custom".
 * It then clears the static preview bitmap and closes the activity.
 */
package app.dispatch2

import app.analytics2.LockReporter
import app.util.ProtoFactory
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.theme.ThemeCustomActivity
import com.talvelor.applock.theme.ThemeDetailActivity

class ThemeCustomSaveRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Every kind takes this branch.
        when (kind) {
            else -> {
                val activity = target as ThemeCustomActivity
                // The change flag is set when shade or blur differs from 50 and 0; for example, a
                // shadeAlpha of 60 reports "new_custom_edit_save_y".
                val changed = if (activity.shadeAlpha != 50 || activity.blurRadius != 0) 1 else 0
                val reportedFlags = LockReporter.reportedFlags
                val store = ProtoFactory.store
                // Reporting is considered when there is no store, when store.a gives false for
                // that key, or when themeCustomFlag is set.
                if (store == null || !store.a("has_reported_theme_custom_ga", false) || LockReporter.themeCustomFlag) {
                    val flagKey = "new_custom_edit_save"
                    // reportedFlags limits the event to one send while the key stays in that map.
                    if (reportedFlags[flagKey] != true) {
                        val value = "new_custom_edit_save" + (if (changed != 0) "_y" else "_n")
                        LockReporter.sendEvent("theme_custom_new", value)
                        reportedFlags[flagKey] = true
                    }
                }
                LiveEventBus.get<Boolean>("theme_custom_completed").post(true)
                activity.hiddenLoadingDialog()
                ThemeDetailActivity.Launcher2.launch(activity, activity.appPackageName, "Custom", 1)
                ThemeCustomActivity.previewBitmap = null
                activity.finish()
            }
        }
    }
}
