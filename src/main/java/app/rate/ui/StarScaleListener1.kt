/*
 * On each animation frame, this shows burstStar1 if it is hidden and scales it uniformly to the
 * animator's value. It then lets the dialog pause the animator once stars are shown. The animator
 * must produce Float values, or the cast fails.
 */
package app.rate.ui

import android.animation.ValueAnimator
import android.view.View

class StarScaleListener1(private val dialog: RateDialog) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (dialog.burstStar1?.visibility != View.VISIBLE) {
            dialog.burstStar1?.visibility = View.VISIBLE
        }
        val value = animator.animatedValue as Float
        dialog.burstStar1?.scaleX = value
        dialog.burstStar1?.scaleY = value
        dialog.onStarAnimationUpdate(animator)
    }
}
