package app.lock.auth

import app.util6.KeyboardUtils
import com.talvelor.applock.theme.ThemeCustomActivity
import com.talvelor.browser.bookmark.dialog.BookmarkDialog

/**
 * Work posted once a view is attached. Kind 1 (target a ThemeCustomActivity) sets up the crop
 * area; kind 2 (target a BookmarkDialog) opens the soft keyboard on the title field.
 */
class InitClipRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> ThemeCustomActivity.initClipArea(target as ThemeCustomActivity)
            else -> KeyboardUtils.showKeyboard((target as BookmarkDialog).binding!!.titleInput)
        }
    }
}
