/*
 * Builds one scale detector and two gesture detectors. Each is wired to a listener that receives
 * this controller, so the listeners reach the crop view through cropHost and share the scrolled
 * flag.
 */
package app.cropview

import android.content.Context
import android.view.GestureDetector
import android.view.ScaleGestureDetector

class CropGestureController(val context: Context, val cropHost: CropView2) {
    var scrolled: Boolean = false
    val scaleDetector: ScaleGestureDetector
    val scrollDetector: GestureDetector
    val tapDetector: GestureDetector

    init {
        val scrollListeners = CropScrollListener(this)
        val doubleTapListeners = CropDoubleTapListener(this)
        val scaleListeners = CropScaleListener(this)
        scaleDetector = ScaleGestureDetector(context, scaleListeners)
        scrollDetector = GestureDetector(context, scrollListeners)
        tapDetector = GestureDetector(context, doubleTapListeners)
    }
}
