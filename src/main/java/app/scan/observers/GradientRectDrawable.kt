/*
 * Fills its bounds with a linear gradient of the given colors at a fixed 186-degree angle. The
 * shader is rebuilt in onBoundsChange each time the bounds change, and draw only paints the bounds
 * rect with it. Alpha and the color filter are set on the same paint.
 */
package app.scan.observers

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class GradientRectDrawable(
    private val colors: IntArray
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        val w = bounds.width().toFloat()
        val h = bounds.height().toFloat()

        // With zero width or height no shader is built and any earlier one stays on the paint; a
        // zero-size rect draws nothing anyway.
        if (w != 0f && h != 0f) {
            val angle = 186.0
            val radians = Math.toRadians(angle)
            val cx = w / 2f
            val cy = h / 2f
            val radiusX = abs(sin(radians) * (w / 2f))
            val radiusY = abs(cos(radians) * (h / 2f))

            // Half length of the gradient line so it spans the whole rect at this angle
            val halfLength = (radiusY + radiusX).toFloat()
            // Worked for a 200x100 rect: sin≈-0.105 and cos≈-0.995, so halfLength≈10.5+49.7=60.2,
            // start≈(106.3,-9.9) and end≈(93.7,109.9). The first color therefore lies above the
            // top edge and the last below the bottom, about 6 degrees off vertical.
            val endX = cx + (sin(radians) * halfLength).toFloat()
            val endY = cy - (cos(radians) * halfLength).toFloat()
            val startX = cx - (sin(radians) * halfLength).toFloat()
            val startY = cy + (cos(radians) * halfLength).toFloat()

            paint.shader = LinearGradient(
                startX,
                startY,
                endX,
                endY,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
        }
    }
}
