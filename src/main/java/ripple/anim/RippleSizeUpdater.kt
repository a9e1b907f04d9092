/*
 * Same as RippleScaleUpdater: each animated Float becomes primaryProgress, followed by a redraw
 * and resetAnimation.
 */
package ripple.anim

import android.animation.ValueAnimator
import app.tool360.rate.widget.StarRippleView

class RippleSizeUpdater(private val view: StarRippleView)
    : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.primaryProgress = animation.animatedValue as Float
        view.invalidate()
        view.resetAnimation(animation)
    }
}
