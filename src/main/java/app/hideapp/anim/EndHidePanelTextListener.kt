/*
 * Hides the dialog's tvStep2Bottom text when the attached animation ends; the start, cancel and
 * repeat callbacks do nothing.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class EndHidePanelTextListener(
    private val dialog: AldaZaDialog
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls this after a cancel, so the text is hidden then too; INVISIBLE keeps
        // its layout space.
        dialog.binding.tvStep2Bottom.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
