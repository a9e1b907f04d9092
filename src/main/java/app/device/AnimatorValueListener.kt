package app.device

import android.animation.ValueAnimator

/**
 * Passes each animated integer value to the callback.
 */
class AnimatorValueListener(
    val callback: Function1<Int, Unit>,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        animator.animatedValue.toString()
        callback.invoke(animator.animatedValue as Int)
    }
}
