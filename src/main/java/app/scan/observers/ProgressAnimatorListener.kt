/*
 * Forwards each animation frame's value to the callback, cast to Int, so the animator must produce
 * Int values.
 */
package app.scan.observers

class ProgressAnimatorListener(val callback: kotlin.Function1<kotlin.Int, kotlin.Unit>) : android.animation.ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: android.animation.ValueAnimator) = callback.invoke(animator.animatedValue as kotlin.Int)

}
