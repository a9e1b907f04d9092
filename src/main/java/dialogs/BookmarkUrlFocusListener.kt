package dialogs

import android.text.TextUtils
import android.view.View
import com.talvelor.browser.bookmark.dialog.BookmarkDialog

/** The address field's clear icon shows only while the field has the focus and some text. */
class BookmarkUrlFocusListener(private val dialog: BookmarkDialog) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val binding = dialog.binding ?: return
        binding.urlIcon.visibility =
            if (hasFocus && !TextUtils.isEmpty(binding.urlInput.text)) View.VISIBLE else View.INVISIBLE
    }
}
