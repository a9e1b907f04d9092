/*
 * Writes a debug line when the update-info task finishes, whatever the outcome, and never reads
 * the task's result.
 */
package app.update

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo

internal class UpdateCheckCompleteListener : OnCompleteListener<AppUpdateInfo> {
    override fun onComplete(task: Task<AppUpdateInfo>) {
        UpgradeManager.logDebug("check update complete")
    }
}
