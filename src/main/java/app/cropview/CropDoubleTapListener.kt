/*
 * Handles a double tap on the crop view by animating its shared transform matrix. When
 * CropView.canScale(cropView, 2f) is true, it animates to a fit-and-center matrix; otherwise it
 * animates a 2x zoom around the tapped point.
 */
package app.cropview

import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import com.talvelor.bases.global.cropview.CropView
import app.transition.MatrixAnimator
import kotlin.math.max

class CropDoubleTapListener(private val controller: CropGestureController) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean {
        val cropView = controller.cropHost.view as CropView
        val canScale = CropView.canScale(cropView, 2f)
        val imageMatrix = cropView.transformMatrix

        if (canScale) {
            val matrix = Matrix()
            val displayRect = cropView.displayRect
            // Takes the larger of the width and height ratios of displayRect to baseRect. For
            // example, display 1000x500 over base 500x500 gives max(2, 1) = 2.
            val scale = max(displayRect.width() / cropView.baseRect.width(), displayRect.height() / cropView.baseRect.height())
            matrix.setScale(scale, scale)
            // Centers the scaled baseRect within viewWidth by viewHeight, then shifts it by
            // padding on both axes.
            matrix.postTranslate((cropView.viewWidth - cropView.baseRect.width() * scale) / 2 + cropView.padding, (cropView.viewHeight - cropView.baseRect.height() * scale) / 2 + cropView.padding)
            MatrixAnimator.animateMatrix(imageMatrix, matrix, BaseItem(cropView))
        } else {
            val x = event.x
            val y = event.y
            val itemNode = ItemNode(cropView)
            val matrix = MatrixAnimator.copyMatrix(imageMatrix)

            val m2 = Matrix()
            m2.setScale(2f, 2f, x, y)

            // postConcat applies the scale about (x, y) after the current transform, so the tapped
            // screen point stays where it is while everything else doubles.
            matrix.postConcat(m2)
            MatrixAnimator.animateMatrix(imageMatrix, matrix, itemNode)
        }
        return true
    }
}
