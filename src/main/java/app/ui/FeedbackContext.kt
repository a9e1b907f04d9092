/*
 * Pairs a FeedbackView with an Activity in one holder.
 */
package app.ui

import android.app.Activity
import androidx.appcompat.app.FeedbackView

class FeedbackContext(
    val feedbackView: FeedbackView,
    val activity: Activity
)
