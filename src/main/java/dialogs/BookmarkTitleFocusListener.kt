package dialogs

import android.text.TextUtils
import android.view.View
import com.talvelor.browser.bookmark.dialog.BookmarkDialog

/** The title field's clear icon shows only while the field has the focus and some text. */
class BookmarkTitleFocusListener(private val dialog: BookmarkDialog) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val binding = dialog.binding ?: return
        binding.titleIcon.visibility =
            if (hasFocus && !TextUtils.isEmpty(binding.titleInput.text)) View.VISIBLE else View.INVISIBLE
    }
}
