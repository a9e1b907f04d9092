/*
 * Handles one value for target, depending on mode. Mode 0 sets the cleaning screen's progress text
 * and value. Any other mode reacts to a Play Core AppUpdateInfo for a dialog helper, either
 * showing an error, skipping the update or starting the update flow.
 */
package app.listeners

import app.util6.NetworkUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.talvelor.applock.global.helper.DialogDisplayHelper
import com.talvelor.clean.removejunk.CleanLoadingActivity
import app.util4.ResourceUtil
import app.toast.ToastUtils

class CleanLoadingUpdateHandler(val target: Any, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val b = target
        when (mode) {
            0 -> {
                val it = p1 as Int
                val activity = b as CleanLoadingActivity
                activity.mViewBinding.secondaryText.text = it.toString()
                activity.progress = it
                return Unit
            }
            else -> {
                val it = p1 as AppUpdateInfo
                val helper = b as DialogDisplayHelper
                // The checks run in order. With no internet an error toast is shown and nothing
                // else happens. Otherwise installStatus 11 skips the update. The flow starts only
                // when updateAvailability is 2 and update type 1 or 0 is allowed. An info matching
                // none of these does nothing.
                if (!NetworkUtils.isInternetAvailable(helper.activity)) {
                    ToastUtils.showErrorText(ResourceUtil.getStringRes(2131821913))
                } else if (it.installStatus() == 11) {
                    helper.upgradeChecker.skipUpdate()
                } else if (it.updateAvailability() == 2 && (it.isUpdateTypeAllowed(1) || it.isUpdateTypeAllowed(0))) {
                    helper.upgradeChecker.startUpdateFlow(helper.activity, it)
                }
                // This branch returns null, while mode 0 returns Unit.
                return null
            }
        }
    }
}
