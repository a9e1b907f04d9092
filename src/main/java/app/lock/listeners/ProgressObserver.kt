/*
 * Observes a LiveData value and acts by kind. The vault branch updates the progress dialog on
 * every event. When progress reaches total and the dialog is showing, it dismisses the dialog and
 * sends one analytics event chosen by the dialog's operationType. Operation 2006 also sends a
 * second event that records whether the pending path lies under the restore directory.
 */
package app.lock.listeners

import androidx.lifecycle.Observer
import app.analytics2.LockReporter
import app.gallery.ui.BaseVaultFilesActivity
import app.media.ProgressEvent
import app.media2.MediaFileUtils
import com.talvelor.applock.customlock.CustomUnlockTimeMainActivity
import com.talvelor.bases.component.activitys.BaseActivity
import text.regex.StringReplacer

/**
 * kind 0 reloads CustomUnlockTimeMainActivity's list; any other kind expects a
 * ProgressEvent for BaseVaultFilesActivity.
 */
class ProgressObserver(target: BaseActivity<*>,kind: Int) : Observer<Any?> {
    private val target: BaseActivity<*>
    private val kind: Int
    init {
        this.target = target
        this.kind = kind
    }
    override fun onChanged(it: Any?) {
    when(kind)
        {
            // Kind 0 ignores the emitted value and only triggers a reload.
            0-> (target as CustomUnlockTimeMainActivity).let { activity -> activity.mViewModel.loadRecords(activity) }
            else->
            {
                // Throws ClassCastException if the value is not a ProgressEvent.
                val event:ProgressEvent = it as ProgressEvent
                val currentActivity=(target as BaseVaultFilesActivity<*>)
                if (currentActivity.progressDialog != null) {
                    // Runs for every event, so 3 then 4 of 10 move the dialog step by step.
                    currentActivity.progressDialog?.updateProgress(event.progress, event.total)
                }
                // Completion is detected only by exact equality of progress and total.
                if (event.progress == event.total) {
                    val progressDialog = currentActivity.progressDialog
                    // A dialog that is already hidden at completion gets no dismiss and sends no
                    // event.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        if (currentActivity.progressDialog != null) {
                            currentActivity.progressDialog!!.dismiss()
                        }
                        // The mapping is 2005 for unhide, 2002 for moving to trash, 2001 for
                        // deleting and 2006 for unhiding a folder; any other type sends nothing.
                        if (currentActivity.progressDialog != null && currentActivity.progressDialog!!.operationType == 2005) {
                            LockReporter.sendEvent("file_select", "file_unhide_ok_toast")
                        } else if (currentActivity.progressDialog != null && currentActivity.progressDialog!!.operationType == 2002) {
                            LockReporter.sendEvent("file_select", "file_delete_trash_ok")
                        } else if (currentActivity.progressDialog != null && currentActivity.progressDialog!!.operationType == 2001) {
                            LockReporter.sendEvent("file_select", "file_delete_delete_ok")
                        } else if (currentActivity.progressDialog != null && currentActivity.progressDialog!!.operationType == 2006) {
                            LockReporter.sendEvent("file_more", "unhidefolder_click_ok")
                            val targetPath = currentActivity.pendingPath
                            // "1" stays when pendingPath is null or outside the restore directory.
                            // A path under it gives "2", and the event "unhidefolder_click_ok1_2".
                            var stateStr = "1"
                            if (targetPath != null) {
                                val restorePath = MediaFileUtils.getRestoreDirPath()
                                if (StringReplacer.startsWith(
                                        targetPath,
                                        restorePath,
                                        false
                                    )
                                ) {
                                    stateStr = "2"
                                }
                            }
                            LockReporter.sendEvent(
                                "file_more",
                                "unhidefolder_click_ok1_$stateStr"
                            )
                        }
                    }
                }
            }
        }

    }
}
