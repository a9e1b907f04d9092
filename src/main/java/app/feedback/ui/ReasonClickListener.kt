/*
 * Toggles a reason's selected flag and restyles its text through the adapter. When a callback
 * exists, it also hides the FeedbackView warning, which requires the callback's target to be a
 * FeedbackView.
 */
package app.feedback.ui

import android.view.View
import androidx.appcompat.app.FeedbackView
import model.ReasonItem

class ReasonClickListener(val item: ReasonItem, val adapter: ReasonAdapter, val holder: ReasonAdapter.ReasonHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        item.selected = !item.selected
        adapter.applyReasonStyle(holder.typeText, item.selected)
        adapter.feedback?.let {
            (it.target as FeedbackView).getWarningTV().visibility = View.GONE
        }
    }
}
