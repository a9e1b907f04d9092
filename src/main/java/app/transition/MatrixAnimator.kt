/*
 * Animates a Matrix toward a target by tweening only its X scale and its X and Y translation, and
 * also copies matrices. Both functions read values through the one shared scratchValues array, so
 * its contents hold only the values from the most recent getValues call.
 */
@file:JvmName("MatrixAnimator")

package app.transition

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.animation.AccelerateDecelerateInterpolator

@JvmField
val scratchValues = FloatArray(9)

fun Matrix.animateMatrix(stateEachInfo: Matrix, onFinished: () -> Unit) {
    getValues(scratchValues)
    // Arguments are evaluated left to right, so the start value is read from this matrix before
    // the also block overwrites the buffer with the target's values.
    val valueAnimatorWidth = ValueAnimator.ofFloat(
        scratchValues[Matrix.MSCALE_X],
        scratchValues.also { stateEachInfo.getValues(it) }[Matrix.MSCALE_X]
    )
    val valueAnimatorX = ValueAnimator.ofFloat(
        scratchValues.also { getValues(it) }[Matrix.MTRANS_X],
        scratchValues.also { stateEachInfo.getValues(it) }[Matrix.MTRANS_X]
    )
    val valueAnimatorY = ValueAnimator.ofFloat(
        scratchValues.also { getValues(it) }[Matrix.MTRANS_Y],
        scratchValues.also { stateEachInfo.getValues(it) }[Matrix.MTRANS_Y]
    )
    // One listener on the Y animator is enough, because all three animators share start, duration
    // and interpolator, and it reads the other two on each frame.
    valueAnimatorY.run {
        addUpdateListener(
            MatrixUpdateListener(
                this@animateMatrix,
                valueAnimatorWidth,
                valueAnimatorX,
                valueAnimatorY,
                onFinished
            )
        )
    }
    AnimatorSet().run {
        playTogether(valueAnimatorWidth, valueAnimatorX, valueAnimatorY)
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300L
        start()
    }
}

fun Matrix.copyMatrix(): Matrix {
    getValues(scratchValues)
    return Matrix().apply {
        setValues(scratchValues)
    }
}
