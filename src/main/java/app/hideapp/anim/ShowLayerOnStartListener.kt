/*
 * Shows the tip background when its animator starts. GuideRunnable attaches it to the footer
 * slide-up, which starts one footer height down, so the footer rises into view.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import com.talvelor.applock.hideapp.dialog.AldaZaDialog

class ShowLayerOnStartListener(val dialog: AldaZaDialog) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        val dialog = dialog
        dialog.binding.viewTipLlBg.visibility = View.VISIBLE
    }
}
