/*
 * Pans the crop view on scroll by marking the controller as scrolled, shifting the shared
 * transform matrix and invalidating the view so it redraws.
 */
package app.cropview

import android.view.GestureDetector
import android.view.MotionEvent
import com.talvelor.bases.global.cropview.CropView

class CropScrollListener(private val controller: CropGestureController) : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, x: Float, y: Float): Boolean {
        controller.scrolled = true
        val cropView = controller.cropHost.view as CropView
        val matrix = cropView.transformMatrix
        // The scroll distances are the old position minus the new one, so negating them moves the
        // image with the finger.
        matrix.postTranslate(-x, -y)
        cropView.invalidate()
        return true
    }
}
