/*
 * Makes the tip separator line visible as the attached animation starts, so it shows for the whole
 * animation; the end, cancel and repeat callbacks do nothing.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class StartShowSeparatorListener(
    private val dialog: AldaZaDialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        with(dialog) {
            binding.viewTipLine.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
