/*
 * Handles debounced clicks in a bookmark dialog. The clear buttons empty their input and hide
 * themselves, cancel dismisses the dialog, and add sends the title and URL as a pair to the
 * dialog's listener before dismissing it.
 */
package app.lock.bookmark

import android.view.View
import com.talvelor.browser.R
import com.talvelor.browser.bookmark.dialog.BookmarkDialog
import listeners.DebounceClickListener

internal class BookmarkClickListener(val dialog: BookmarkDialog) : DebounceClickListener() {

    override fun mFilterClick(v: View?) {
        when (v?.id) {
            R.id.btnClearTitle -> {
                // binding must still be set when a button is clicked, or !! throws.
                dialog.binding!!.titleInput.setText("")
                v?.visibility = View.INVISIBLE
            }

            R.id.btnClearUrl -> {
                dialog.binding!!.urlInput.setText("")
                v?.visibility = View.INVISIBLE
            }

            R.id.btnCancel -> dialog.dismiss()

            R.id.btnAdd -> {
                dialog.listener.invoke(
                    Pair(
                        dialog.binding!!.titleInput.text.toString(),
                        dialog.binding!!.urlInput.text.toString()
                    )
                )
                dialog.dismiss()
            }
        }
    }
}
