/*
 * Handles the buttons of the all-files storage permission dialog for GallerySubActivity. Confirm
 * stores requestCode in pendingAction, sends an event and opens the storage settings page. The
 * link opens an explanation dialog whose listener carries the same requestCode, and cancel only
 * logs.
 */
package app.gallery.ui

import com.talvelor.bases.component.dialog.ApplyFileDialog
import com.talvelor.bases.component.dialog.WhyNeedPermissionDialog
import com.talvelor.gallery.vault.GallerySubActivity
import app.analytics2.LockReporter

class ManageStoragePermissionListener(private val activity: GallerySubActivity, private val requestCode: Int) :
    ApplyFileDialog.ApplyFileCallback {
    override fun onConfirm() {
        // requestCode is recorded in pendingAction before the settings page opens.
        activity.pendingAction = requestCode
        LockReporter.sendEvent("allfiles_pass", "manage_grant_click")
        GallerySubActivity.openStorageSettings(activity)
    }

    override fun onLinkClick() {
        LockReporter.sendEvent("allfiles_pass", "manage_explain")
        // The explanation dialog is built once and kept on the activity. A later call reuses it
        // with the listener and requestCode from its first creation.
        if (activity.whyNeedPermissionDialog == null) {
            activity.whyNeedPermissionDialog = WhyNeedPermissionDialog(activity, true).apply {
                listener = ManageStorageExplainListener(activity, requestCode)
            }
        }
        activity.whyNeedPermissionDialog?.show()
    }

    override fun onCancel() {
        LockReporter.sendEvent("allfiles_pass", "manage_close_click")
    }
}
