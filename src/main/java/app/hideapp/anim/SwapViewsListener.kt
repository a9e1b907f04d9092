/*
 * When its animator starts it shows the bottom-right content, and when it ends it hides the
 * header. Both are visible while the animator runs, and afterwards only the content is left.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class SwapViewsListener(val dialog: AldaZaDialog) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val dialog = dialog
        dialog.binding.clHeader.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        val dialog = dialog
        dialog.binding.viewBottomRight.visibility = View.VISIBLE
    }
}
