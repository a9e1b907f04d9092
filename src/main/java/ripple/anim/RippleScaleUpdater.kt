/*
 * Writes each animated Float into primaryProgress, redraws, and passes the animator to
 * resetAnimation.
 */
package ripple.anim

import android.animation.ValueAnimator
import app.tool360.rate.widget.StarRippleView

class RippleScaleUpdater(private val view: StarRippleView)
    : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A non-Float animated value throws ClassCastException here.
        view.primaryProgress = animation.animatedValue as Float
        view.invalidate()
        view.resetAnimation(animation)
    }
}
