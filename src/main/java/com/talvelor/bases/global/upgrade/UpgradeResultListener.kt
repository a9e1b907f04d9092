/*
 * Handles an update check started from the settings screen. It shows a toast when an install is
 * already in progress, and installs a downloaded update through skipUpdate. When an update is
 * available, it starts a new flow on settingActivity. Otherwise it schedules StartupTask once the
 * top activity is resumed.
 */
package com.talvelor.bases.global.upgrade

import androidx.lifecycle.lifecycleScope
import app.ActivityStackManager
import app.startup.StartupTask
import app.toast.ToastUtils
import app.ui.AppContext
import app.update.UpdateCheckCallback
import app.util.ProtoFactory
import app.util6.ThreadUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.talvelor.bases.R
import com.talvelor.setting.settings.SettingActivity

class UpgradeResultListener(val helper: UpgradeHelper, val settingActivity: SettingActivity) :
        UpdateCheckCallback {

    override fun onUpdateInfo(info: AppUpdateInfo?) {
        if (info == null) {
            (ActivityStackManager.instance.topActivity as? AppContext)?.lifecycleScope?.launchWhenResumed {
                ThreadUtils.runOnMainThreadDelayed(StartupTask(), 250)
            }
            return
        }
        // Returns before upgrade_from_way is written, so an install already in progress keeps its
        // earlier marker.
        if (UpgradeHelper.UpdateProgress.isUpdateNeeded(info)) {
            ToastUtils.showRes(R.string.setting_app_setting_update_is_started)
            return
        }

        // Marks the settings path as the update source with 2.
        ProtoFactory.putInt(2, "upgrade_from_way")
        var ready = info.installStatus() == InstallStatus.DOWNLOADED
        if (ready) {
            helper.skipUpdate()
        } else {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || info.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                ))
            ) {
                helper.startUpdateFlow(settingActivity, info)
            } else {
                (ActivityStackManager.instance.topActivity as? AppContext)?.lifecycleScope?.launchWhenResumed {
                    ThreadUtils.runOnMainThreadDelayed(StartupTask(), 250)
                }
            }
        }
    }
}
