package app.focus

import app.util6.KeyboardUtils
import com.talvelor.browser.home.dialog.VideoRenameDialog

/** Posted after the rename dialog is shown (kind 1): opens the keyboard on its name field. */
class ShowFocusRunnable(private val dialog: VideoRenameDialog, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1 && dialog.isShowing) {
            KeyboardUtils.showKeyboard(dialog.binding.etName)
        }
    }
}
