/*
 * Attached to GuideRunnable's indicator move, it shows the indicator when the move starts. When
 * the move ends, it adds a ripple to the right button container in two theme colors and plays the
 * dialog's pulse. It then posts GuideStepRunnable kind 0 after 350 ms and MultiTaskRunnable kind 0
 * after 700 ms. Both delays count from this end callback, so the second runs 350 ms after the
 * first.
 */
package app.hideapp.anim

import android.animation.Animator
import android.view.View
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.hideapp.dialog.AldaZaDialog
import com.talvelor.bases.widge.RippleView

class RippleOnEndListener(val dialog: AldaZaDialog) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val dialog = dialog
        val sideFrame = dialog.binding.viewBtnRightContainer
        RippleView.addRippleToContainer(ResourceUtil.getColorRes(R.color.lock_md_theme_surfaceContainerHigh), ResourceUtil.getColorRes(R.color.lock_md_theme_primary), 1, sideFrame)
        AldaZaDialog.Companion.playPulseAnimation(dialog)
        dialog.binding.rootView.postDelayed(
            GuideStepRunnable(
                dialog,
                0
            ), 350L
        )
        dialog.binding.rootView.postDelayed(
            MultiTaskRunnable(
                dialog,
                0
            ), 700L
        )
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        val dialog = dialog
        dialog.binding.viewIndicatorImage.visibility = View.VISIBLE
    }
}
