/*
 * Listener for the dialog's animation. When the animation starts it shows the touch line. When it
 * ends it waits 1500 ms and then posts ViewActionRunnable kind 1 on the root view. Cancel and
 * repeat do nothing, although Android still calls the end callback after a cancel.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import app.lock.hideapp.ViewActionRunnable
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class DelayedRunOnEndListener(val dialog: AldaZaDialog) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val dialog = dialog
        val binding = dialog.binding
        binding.rootView.postDelayed(ViewActionRunnable(dialog, 1), 1500L)
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        val dialog = dialog
        dialog.binding.viewTouchLine.visibility = View.VISIBLE
    }
}
