/*
 * Makes the caption text view visible as the attached animation starts, so it is on screen for the
 * whole animation; the other callbacks do nothing.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class StartShowGuideTextListener(
    private val dialog: AldaZaDialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        dialog.binding.viewTextCaption.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
