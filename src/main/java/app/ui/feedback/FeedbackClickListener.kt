/*
 * One click listener for two screens, chosen by mode. Mode 0 closes HideNotificationHelpActivity.
 * Any other mode works on a PhotoAdapter's feedback view, where a flag on the view either calls a
 * static FeedbackView helper or opens a bottom sheet. The sheet's three buttons get handlers tied
 * to the same dialog.
 */
package app.ui.feedback

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.FeedbackView
import app.feedback.ui.PhotoAdapter
import app.ui.FeedbackContext
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvelor.applock.hidenotification.HideNotificationHelpActivity
import ui.ClickHandler
import ui.FeedbackOptionClickHandler
import ui.FeedbackSubmitClickHandler

class FeedbackClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (target as HideNotificationHelpActivity).finish()
            else -> {
                val photoAdapter = target as PhotoAdapter
                val feedbackView = photoAdapter.feedback
                val activity = feedbackView.getContext() as? Activity
                // Does nothing when the view's context is not an Activity, since both branches
                // need one.
                if (activity != null) {
                    if (feedbackView.a.b) {
                        FeedbackView.d(activity)
                    } else {
                        val feedbackKt = FeedbackContext(feedbackView, activity)
                        // The sheet is built inside a try, so an inflate or view-lookup failure is
                        // printed and no dialog is shown.
                        try {
                            val bottomSheetDialog = BottomSheetDialog(activity, 2132017754)
                            val inflate = LayoutInflater.from(activity).inflate(2131493042, null as ViewGroup?)
                            bottomSheetDialog.setContentView(inflate)
                            val parent = inflate.parent as View
                            // Clears the background of the container that BottomSheetDialog wraps
                            // the content in, so only the inflated layout's own background shows.
                            parent.setBackgroundResource(android.R.color.transparent)
                            // The option and submit handlers both get the same FeedbackContext and
                            // dialog.
                            inflate.findViewById<View>(2131297650).setOnClickListener(FeedbackOptionClickHandler(feedbackKt, bottomSheetDialog))
                            inflate.findViewById<View>(2131297711).setOnClickListener(FeedbackSubmitClickHandler(feedbackKt, bottomSheetDialog))
                            inflate.findViewById<View>(2131297648).setOnClickListener(ClickHandler(bottomSheetDialog, 0))
                            bottomSheetDialog.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
