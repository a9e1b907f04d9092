/*
 * Decides whether the home screen should offer an update and reports the answer through callback
 * as a flag plus the available version code. A null result, an already downloaded update, or a
 * dialog already shown the maximum number of times all report (false, 0). The downloaded case
 * first hands off to StartupHelper.showUpgrade. The show count is read from the "version:count"
 * string that UpgradeDialog increments, so both files must agree on its key and its version
 * prefix.
 */
package com.talvelor.bases.global.upgrade

import android.text.TextUtils
import drawable.DrawableLoader
import app.startup.StartupHelper
import app.text.crypto.RemoteConfig
import app.update.UpdateCheckCallback
import app.util.ProtoFactory
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.talvelor.applock.home.HomeActivity

class HomeUpdateCheckListener(val activity: HomeActivity, val callback: (Boolean, Int) -> Unit, val helper: UpgradeHelper) :
        UpdateCheckCallback {

    override fun onUpdateInfo(info: AppUpdateInfo?) {
        if (info == null) {
            callback(false, 0)
            return
        }

        if (info.installStatus() == InstallStatus.DOWNLOADED && !UpgradeHelper.UpdateProgress.isUpdateNeeded(info)) {
            StartupHelper.showUpgrade(activity)
            callback(false, 0)
            return
        }

        var dialogCount = 0
        // 展示次数按 "版本:次数" 的格式保存，版本不一致时重置
        val jo: String = ProtoFactory.getStringOrDefault("upgrade_dialog_show_count", "")!!
        if (jo.isEmpty()) {
            ProtoFactory.putString("upgrade_dialog_show_count", "1.4.3.0:0")
        } else {
            try {
                var counts: Array<String> = jo.split(":").toTypedArray()
                if (counts[0] == "1.4.3.0") {
                    dialogCount = counts[1].toInt()
                } else {
                    ProtoFactory.putString("upgrade_dialog_show_count", "1.4.3.0:0")
                }
            } catch (e: Exception) {
            }
        }

        fun getUpdateDialogMaxShowCount(): String? {
            return if (DrawableLoader.isDebug()) {
                ProtoFactory.getStringOrDefault("debug_upgrade_dialog_max_show_count", "2")
            } else {
                RemoteConfig.getString("upgrade_dialog_max_show_count", "2")
            }
        }

        val maxShowStr = getUpdateDialogMaxShowCount()
        val maxShow = if (!TextUtils.isEmpty(maxShowStr)) maxShowStr!! else "2"
        var maxCount = 2
        // A non-numeric limit such as "abc" makes toInt throw, so maxCount keeps its default of 2.
        try {
            maxCount = maxShow.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (dialogCount >= maxCount) {
            callback(false, 0)
            return
        }

        val open = (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || info.isUpdateTypeAllowed(
            AppUpdateType.FLEXIBLE
        )) && !UpgradeHelper.UpdateProgress.isUpdateNeeded(info))

        callback(open, info.availableVersionCode())
    }
}
