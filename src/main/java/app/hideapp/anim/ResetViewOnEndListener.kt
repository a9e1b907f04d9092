/*
 * Listener for the dialog. On start it shows the center background. On end it hides the
 * bottom-right content and resets its alpha to 1, so the view is fully opaque the next time it is
 * shown.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class ResetViewOnEndListener(val dialog: AldaZaDialog) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val dialog = dialog
        dialog.binding.viewBottomRight.visibility = View.INVISIBLE
        val dialog2 = dialog
        dialog2.binding.viewBottomRight.alpha = 1.0f
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        val dialog = dialog
        dialog.binding.viewBgCenter.visibility = View.VISIBLE
    }
}
