/*
 * Takes the result of the Play update-info request and logs a readable summary of it:
 * availability, install status, version code, priority, the allowed update types and download
 * progress. It then passes the same object, possibly null, to the wrapped callback.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

internal class UpdateInfoLogger(private val callback: UpdateCheckCallback) : Function1<AppUpdateInfo?, Unit> {
    override fun invoke(updateInfo: AppUpdateInfo?) {
        val msg = if (updateInfo == null) {
            "updateInfo is null"
        } else {
            // Availability codes missing from this table are logged as UNKNOWN.
            val availableStatus = when (updateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_NOT_AVAILABLE -> "NOT_AVAILABLE"
                UpdateAvailability.UPDATE_AVAILABLE -> "AVAILABLE"
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> "TRIGGERED_IN_PROGRESS"
                else -> "UNKNOWN"
            }

            // Install status codes missing from this table are logged as UNKNOWN.
            val status = when (updateInfo.installStatus()) {
                InstallStatus.REQUIRES_UI_INTENT -> "REQUIRES_UI_INTENT"
                InstallStatus.DOWNLOADED -> "DOWNLOADED"
                InstallStatus.PENDING -> "PENDING"
                InstallStatus.DOWNLOADING -> "DOWNLOADING"
                InstallStatus.INSTALLING -> "INSTALLING"
                InstallStatus.INSTALLED -> "INSTALLED"
                InstallStatus.FAILED -> "FAILED"
                InstallStatus.CANCELED -> "CANCELED"
                else -> "UNKNOWN"
            }

            """availableStatus = $availableStatus availableVersionCode = ${updateInfo.availableVersionCode()}
                    updatePriority = ${updateInfo.updatePriority()}
                    isImmediateAllowed = ${updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)} isFlexibleAllowed = ${updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)}
                    Status = $status
                    Download = ${updateInfo.bytesDownloaded()}/${updateInfo.totalBytesToDownload()}"""
        }
        // The summary is built even when debug logging is off; logDebug only decides whether it is
        // written.
        UpgradeManager.logDebug(msg)
        // Forwarding happens after logging, whatever the values, so the callback receives null
        // when no info was delivered.
        callback.onUpdateInfo(updateInfo)
    }
}
