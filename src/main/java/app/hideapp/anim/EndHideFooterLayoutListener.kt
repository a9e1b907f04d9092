/*
 * Hides the dialog's tip background view when the attached animation ends; the start, cancel and
 * repeat callbacks do nothing.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class EndHideFooterLayoutListener(
    private val dialog: AldaZaDialog
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls this after a cancel, so the view is hidden then too; INVISIBLE keeps
        // its layout space.
        dialog.binding.viewTipLlBg.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
