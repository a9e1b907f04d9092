package app.device

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting coroutine with the animator once the animation ends.
 */
class AnimatorEndResumer(
    val continuation: CancellableContinuation<Any?>,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        continuation.resumeWith(Result.success(animation))
    }
}
