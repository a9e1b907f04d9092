/*
 * Subclass of ScaleGestureDetector. onTouchEvent stores the last two event y values after the
 * superclass handles each event, and getScaleFactor uses them as the drag direction.
 */
package app.lock.hideapp

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import kotlin.math.max
import kotlin.math.min

/**
 * During a quick scale only lets the factor follow the drag direction and bounds it per event.
 */
class QuickScaleDetector(
    context: Context,
    listener: ScaleGestureDetector.OnScaleGestureListener
) : ScaleGestureDetector(context, listener) {
    var lastY = 0f
    var previousY = 0f

    override fun getScaleFactor(): Float {
        val scale = super.getScaleFactor()
        // Equal total and y spans are taken here as a quick scale. A factor that matches the
        // direction is clamped to 0.8 to 1.25 (1.4 while y grows gives 1.25); any other factor
        // gives 1.0.
        return if (isQuickScaleEnabled &&
            getCurrentSpan() == getCurrentSpanY()
        ) {
            if (lastY > previousY && scale > 1f || lastY < previousY && scale < 1f) {
                max(0.8f, min(scale, 1.25f))
            } else {
                1.0f
            }
        } else scale
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val result = super.onTouchEvent(ev)
        previousY = lastY
        lastY = ev.getY()
        // On ACTION_DOWN both values equal the touch y, so no direction exists until the next
        // event.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            previousY = ev.getY()
        }
        return result
    }
}
