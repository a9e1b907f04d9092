/*
 * Applies a changed value to target, depending on mode. Mode 0 refreshes the junk screen's title,
 * mode 1 starts opening the home launcher settings from the hide-app screen, and any other mode
 * sets the vault screen's title text. Casts in each branch require mode and target to match.
 */
package app.listeners

import app.analytics2.LockReporter
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.clean.removejunk.RemoveJunkActivity
import app.intruder.alert.LauncherHelper
import app.gallery.ui.BaseVaultFilesActivity

class ValueChangeHandler(val target: BaseActivity<*>, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val b = target
        when (mode) {
            0 -> {
                // The Float is only type-checked; the title is recomputed from the activity, not
                // from this value.
                p1 as Float
                return RemoveJunkActivity.updateTitleText(b as RemoveJunkActivity)
            }
            1 -> {
                val enabled = p1 as Boolean
                // A false value does nothing. A true value marks a permission refresh as pending,
                // sends an analytics event, opens home settings and schedules the switch update,
                // in that order.
                if (enabled) {
                    val activity = b as HideAppMainActivity
                    activity.pendingPermissionRefresh = true
                    LockReporter.sendEvent("hide_apps", "hide_restore_restore")
                    LauncherHelper.openHomeSettings(activity, true)
                    activity.scheduleSwitchUpdate(true)
                }
                return Unit
            }
            else -> {
                val title = p1 as String
                val activity = b as BaseVaultFilesActivity<*>
                activity.setTitleText(title)
                return Unit
            }
        }
    }
}
