package ui

import android.view.View
import androidx.appcompat.app.FeedbackView
import app.ui.FeedbackContext
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The feedback sheet's gallery option: the chosen picture comes back to the activity as request 1002. */
class FeedbackSubmitClickHandler(val feedback: FeedbackContext, val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        FeedbackView.d(feedback.activity)
    }
}
