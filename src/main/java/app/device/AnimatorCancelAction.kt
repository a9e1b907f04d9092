package app.device

import android.animation.ValueAnimator

/**
 * Stops the animator when the waiting coroutine is cancelled.
 */
class AnimatorCancelAction(
    val animator: ValueAnimator,
) : Function1<Throwable?, Unit> {

    override fun invoke(th: Throwable?) {
        animator.removeAllUpdateListeners()
        animator.cancel()
    }
}
