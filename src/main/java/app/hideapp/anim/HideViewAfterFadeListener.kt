/*
 * Hides the dialog's tip line when its animator ends. GuideRunnable attaches it to the separator
 * fade-out, so after reaching alpha 0 the line is also made invisible.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class HideViewAfterFadeListener(val dialog: AldaZaDialog) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val dialog = dialog
        dialog.binding.viewTipLine.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
