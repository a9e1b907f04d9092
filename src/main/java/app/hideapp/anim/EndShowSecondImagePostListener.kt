/*
 * Shows the indicator image as the attached animation starts, then at its end queues two follow-up
 * steps on the dialog's root view, at 250 ms and 950 ms.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import app.lock.listeners.ActionRunnable
import com.talvelor.applock.hideapp.dialog.AldaZaDialog
import app.wrappers.ForwardingRunnable

class EndShowSecondImagePostListener(
    private val dialog: AldaZaDialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        dialog.binding.viewIndicatorImage.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // Both delays count from the animation end, so the ActionRunnable runs 700 ms after the
        // ForwardingRunnable; each gets the dialog and the argument 1.
        dialog.binding.rootView.postDelayed(ForwardingRunnable(dialog, 1), 250)
        dialog.binding.rootView.postDelayed(ActionRunnable(dialog, 1), 950)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
