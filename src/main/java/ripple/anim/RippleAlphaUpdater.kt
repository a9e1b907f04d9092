/*
 * Copies each animated value into secondaryProgress, redraws, and hands the animator to
 * resetAnimation.
 */
package ripple.anim

import android.animation.ValueAnimator
import app.tool360.rate.widget.StarRippleView

class RippleAlphaUpdater(private val view: StarRippleView)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs a Float-valued animator; any other value type throws ClassCastException.
        view.secondaryProgress = animation.animatedValue as Float
        view.invalidate()
        view.resetAnimation(animation)
    }

}
