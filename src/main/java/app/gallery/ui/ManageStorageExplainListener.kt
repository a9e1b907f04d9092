package app.gallery.ui

import com.talvelor.bases.component.dialog.WhyNeedPermissionDialog
import com.talvelor.gallery.vault.GallerySubActivity
import app.analytics2.LockReporter

// 解释弹窗回调
class ManageStorageExplainListener(private val activity: GallerySubActivity, private val requestCode: Int) :
    WhyNeedPermissionDialog.PermissionDialogListener {
    /**
     * Behaves the same as onGrant in ManageStoragePermissionListener: it records requestCode,
     * sends the same event and opens the same settings page.
     */
    override fun onConfirm() {
        activity.pendingAction = requestCode
        LockReporter.sendEvent("allfiles_pass", "manage_grant_click")
        GallerySubActivity.openStorageSettings(activity)
    }

    override fun onCancel() {
        LockReporter.sendEvent("allfiles_pass", "manage_close_click")
    }
}
