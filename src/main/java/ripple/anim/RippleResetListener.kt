/*
 * End listener that clears the ripple and then schedules a CodecInfo runnable built from the alpha
 * and size animators.
 */
package ripple.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import app.lock.CodecInfo
import app.tool360.rate.widget.StarRippleView

class RippleResetListener(
    private val view: StarRippleView,
    private val alphaAnimator: ValueAnimator,
    private val sizeAnimator: ValueAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.primaryProgress = 0F
        view.secondaryProgress = 0F
        view.invalidate()
        // The runnable runs 300 ms after the clear, on the view's handler.
        view.postDelayed(CodecInfo(2,alphaAnimator, sizeAnimator), 300)
    }
}
