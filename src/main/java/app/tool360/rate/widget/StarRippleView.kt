/*
 * Draws two concentric radial-gradient circles whose radii follow primaryProgress and
 * secondaryProgress as fractions of half the view's width. Callers set the two progress values and
 * invalidate, and onDraw rebuilds both gradients on each frame. Nothing is drawn until both values
 * are non-null. resetAnimation pauses a given animator and sets both values to zero, which clears
 * the view.
 */
package app.tool360.rate.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

class StarRippleView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val primaryPaint = Paint()
    private val primaryColors: IntArray
    var primaryProgress: Float? = null
    private var primaryRadius: Float? = null
    private val positions: FloatArray
    private val secondaryPaint = Paint()
    private val secondaryColors: IntArray
    var secondaryProgress: Float? = null
    private var secondaryRadius: Float? = null

    var running = false

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * This acts only when running is true. Zeroing both values makes onDraw take its
     * clear-and-return path.
     */
    fun resetAnimation(valueAnimator: ValueAnimator) {
        if (running) {
            valueAnimator.pause()
            primaryProgress = 0.0f
            secondaryProgress = 0.0f
            invalidate()
        }
    }

    init {
        primaryPaint.isAntiAlias = true
        secondaryPaint.isAntiAlias = true
        val parseColor = Color.parseColor("#4DFFD500")
        val parseColor2 = Color.parseColor("#1AFFD500")
        // The first three stops share one color, so each circle stays flat up to 0.5 of the
        // gradient radius. It then blends to the last color at 0.75, and CLAMP holds that color
        // beyond.
        primaryColors = intArrayOf(parseColor, parseColor, parseColor, Color.parseColor("#4DFF6F00"))
        secondaryColors = intArrayOf(parseColor2, parseColor2, parseColor2, Color.parseColor("#1AFF6F00"))

        positions = floatArrayOf(0.0f, 0.25f, 0.5f, 0.75f)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (primaryColors != null && positions != null) {
            val primary = primaryProgress
            val secondary = secondaryProgress
            if (primary != null && secondary != null) {
                // Both at zero fills the canvas with transparent color 0 and draws no circles.
                if (primary == 0.0f && secondary == 0.0f) {
                    canvas.drawColor(0)
                    return
                }
                // Both radii scale from centerX only, so the height never limits them. For
                // example, width 200 and primary 0.5 give a radius of 50.
                val centerX = (width / 2).toFloat()
                val centerY = (height / 2).toFloat()
                primaryRadius = primary * centerX
                secondaryRadius = secondary * centerX
                val outerRadius = secondary * centerX
                // The outer ripple only shows once it has grown past two thirds of its size
                if (secondary != 0.0f && secondary >= 0.67f) {
                    val offset = outerRadius.toDouble()
                    // The gradient center is moved up and left by sin(45.0) times the radius, and
                    // its radius is twice the circle's, so only the inner part of the color ramp
                    // falls inside the circle.
                    secondaryPaint.shader = RadialGradient((centerX - sin(45.0) * offset).toFloat(), (centerY - sin(45.0) * offset).toFloat(), outerRadius * 2, secondaryColors, positions, Shader.TileMode.CLAMP)
                    canvas.drawCircle(centerX, centerY, outerRadius, secondaryPaint)
                }
                if (primary != 0.0f) {
                    val innerRadius = centerX * primary
                    val offset = innerRadius.toDouble()
                    // The inner circle uses the same offset and doubled gradient radius. It is
                    // drawn after the outer one, so it sits on top.
                    primaryPaint.shader = RadialGradient((centerX - sin(45.0) * offset).toFloat(), (centerY - sin(45.0) * offset).toFloat(), innerRadius + innerRadius, primaryColors, positions, Shader.TileMode.CLAMP)
                    canvas.drawCircle(centerX, centerY, innerRadius, primaryPaint)
                }
            }
        }
    }
}
