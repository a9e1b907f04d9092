/*
 * Recomputes the shared showRedDot flag from an update check. When the flag is set, it posts an
 * upgrade_show_red_dot event.
 */
package com.talvelor.bases.global.upgrade

import app.update.UpdateCheckCallback
import app.util.ProtoFactory
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.jeremyliao.liveeventbus.LiveEventBus

class UpgradeRedDotListener : UpdateCheckCallback {

    override fun onUpdateInfo(info: AppUpdateInfo?) {
        // A null result returns early and leaves showRedDot at its previous value.
        if (info == null) {
            return
        }

        UpgradeHelper.showRedDot = (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))) ||
                info.installStatus() == InstallStatus.DOWNLOADED ||
                UpgradeHelper.UpdateProgress.isUpdateNeeded(info)

        if (UpgradeHelper.showRedDot) {
            // The stored flag defaults to true, and a missing store yields null, which also passes
            // the != false test. Once the flag is stored as false, no event is posted.
            if (ProtoFactory.store?.decodeBool("upgrade_setting_red_dot_1430", true) != false) {
                ProtoFactory.store?.encode("upgrade_setting_red_dot_1430", true)
                LiveEventBus.get<Boolean>("upgrade_show_red_dot").post(true)
            }
        }
    }
}
