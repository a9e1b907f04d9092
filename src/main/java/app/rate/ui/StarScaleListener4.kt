package app.rate.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Per frame, this makes burstStar4 visible and scales it uniformly to the animated value. Crossing
 * 1.35 starts starAnimator, chaining the burst onward, and onStarAnimationUpdate may pause it
 * after rating.
 */
class StarScaleListener4(private val dialog: RateDialog, private val starAnimator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (dialog.burstStar4?.visibility != View.VISIBLE) {
            dialog.burstStar4?.visibility = View.VISIBLE
        }
        val value = animator.animatedValue as Float
        dialog.burstStar4?.scaleX = value
        dialog.burstStar4?.scaleY = value
        // Every frame above the 1.35 threshold calls start on starAnimator, for example a frame at
        // 1.4 followed by one at 1.38.
        if (value > 1.35f) {
            starAnimator.start()
        }
        dialog.onStarAnimationUpdate(animator)
    }
}
