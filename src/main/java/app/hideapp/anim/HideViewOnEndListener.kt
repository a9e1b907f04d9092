/*
 * Hides the dialog's tip line when its animator ends, the same effect as
 * HideViewAfterFadeListener. Its start, repeat and cancel callbacks do nothing.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class HideViewOnEndListener(val dialog: AldaZaDialog) : Animator.AnimatorListener {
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
