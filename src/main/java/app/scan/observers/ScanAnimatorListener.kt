/*
 * Passes each ValueAnimator frame value to the callback as an Int, in the same way as
 * ProgressAnimatorListener.
 */
package app.scan.observers

 class ScanAnimatorListener(val  callback: kotlin.Function1<kotlin.Int, kotlin.Unit>) : android.animation.ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
        val value = animation.animatedValue as kotlin.Int
        callback.invoke(value)
    }

}
