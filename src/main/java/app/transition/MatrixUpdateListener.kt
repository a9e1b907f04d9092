/*
 * Rebuilds the animated matrix on each frame as a uniform scale followed by a translation, then
 * calls onFinished after every frame, not only the last.
 */
package app.transition

import android.animation.ValueAnimator
import android.graphics.Matrix

class MatrixUpdateListener(
    private val matrix                : Matrix,
    private val widthAnimator : ValueAnimator,
    private val xAnimator    : ValueAnimator,
    private val yAnimator    : ValueAnimator,
    private val onFinished      : () -> Unit
): ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // reset drops any rotation, skew or separate Y scale. Scale 2 with translation (100, 50)
        // maps the point (10, 10) to (120, 70).
        matrix.reset()
        matrix.preScale(
            widthAnimator.animatedValue as Float,
            widthAnimator.animatedValue as Float
        )
        matrix.postTranslate(
            xAnimator.animatedValue as Float,
            yAnimator.animatedValue as Float
        )
        onFinished()
    }
}
