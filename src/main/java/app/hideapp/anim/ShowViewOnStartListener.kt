/*
 * Shows the dialog's tip line when its animator starts. It is the counterpart of
 * HideViewAfterFadeListener; its end, repeat and cancel callbacks do nothing.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class ShowViewOnStartListener(val dialog: AldaZaDialog) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        val dialog = dialog
        dialog.binding.viewTipLine.visibility = View.VISIBLE
    }
}
