package core

import com.talvelor.browser.bookmark.dialog.BookmarkDialog

/** Posted after the bookmark dialog is filled (kind 1): the title field takes the focus. */
class InputFocusRunnable(private val dialog: BookmarkDialog, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 1) {
            dialog.binding?.titleInput?.requestFocus()
        }
    }
}
