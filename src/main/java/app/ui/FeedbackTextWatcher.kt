/*
 * Notifies a FeedbackView about text edits and ignores the two earlier callbacks.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.FeedbackView

/**
 * Calls [FeedbackView.e] whenever the watched text has changed.
 */
class FeedbackTextWatcher(val feedbackView: FeedbackView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // afterTextChanged fires once per edit, after the change is applied, so the view is
        // notified only once the text is already updated.
        feedbackView.e()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // NO-OP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // NO-OP
    }
}
