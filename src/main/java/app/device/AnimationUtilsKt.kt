package app.device

import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Animates an integer linearly from [from] to [to] and suspends until the animation ends.
 * The animator is cancelled when the coroutine is cancelled.
 */
suspend fun animateInt(
    from: Int,
    to: Int,
    durationMillis: Long,
    onValue: Function1<Int, Unit>,
): Any? {
    return suspendCancellableCoroutine<Any?> { continuation ->
        val evaluator = IntEvaluator()
        val interpolator = LinearInterpolator()
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener(AnimatorValueListener(onValue))
        animator.addListener(AnimatorEndResumer(continuation))
        animator.setEvaluator(evaluator)
        animator.setInterpolator(interpolator)
        animator.setStartDelay(0L)
        animator.setDuration(durationMillis)
        animator.start()
        continuation.invokeOnCancellation(AnimatorCancelAction(animator))
    }
}
