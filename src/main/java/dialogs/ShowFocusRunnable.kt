package dialogs

import com.talvelor.bases.component.dialog.StoragePermissionRefuseDialog

/**
 * Posted after the storage dialog's layout changed: brings its scrolling content back to the top,
 * so the title shows first.
 */
class ShowFocusRunnable(private val dialog: StoragePermissionRefuseDialog) : Runnable {
    override fun run() {
        dialog.binding?.storagePermissionRefuseScrollview?.scrollTo(0, 0)
    }
}
