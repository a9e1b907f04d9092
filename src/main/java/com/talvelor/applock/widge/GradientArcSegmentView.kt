/*
 * Draws a circular progress ring made of a light track circle and a gradient arc that starts at
 * twelve o'clock and grows clockwise with progress out of 100. A white dot marks the end of the
 * arc, and a thin border runs along the view's edge. setProgress stores the value, recomputes the
 * sweep and invalidates the view. onDraw then rebuilds the bounds and the gradient shader from the
 * current size and sweep on every frame.
 */
package com.talvelor.applock.widge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import app.lock.listeners.HapticUtils
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class GradientArcSegmentView(context: Context, set: AttributeSet?) : View(context, set, 0) {
    private val maxProgress = 100
    private var progress = 0f
    private var sweepAngle = 0f
    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 places the start at the top.
     */
    private val startAngle = -90f

    private val arcBounds = RectF()
    private val primaryColor: Int = Color.parseColor("#05C8FA")
    private val secondaryColor: Int = Color.parseColor("#1AEC2F")
    private val arcPaint: Paint
    private val trackPaint: Paint
    private val borderPaint: Paint
    private val dotPaint: Paint

    fun getProgress(): Float = progress

    fun setProgress(progress: Float) {
        this.progress = progress
        // For example, a progress of 25 gives 25 / 100 × 360 = 90 degrees, which is a quarter
        // ring.
        sweepAngle = progress / this.maxProgress * 360f
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat() / 2
        val height = height.toFloat() / 2
        val radius = min(getWidth(), getHeight()) / 2.0f
        // The ring radius is inset by the arc stroke width and a further scaled gap, which keeps
        // the arc inside the outer border.
        val circleRadius =
            (radius - arcPaint.strokeWidth - HapticUtils.scaledDimension(2131100183, 7f, 0.5f).toInt()).toFloat()
        arcBounds[width - circleRadius, height - circleRadius, width + circleRadius] =
            height + circleRadius
        val gradientColors = intArrayOf(this.primaryColor, this.secondaryColor)
        // The gradient reaches secondaryColor at the fraction of the circle that is swept, so a
        // 90-degree sweep puts the second stop at 0.25.
        val gradientPositions = floatArrayOf(0.0f, this.sweepAngle / 360.0f)
        val shader: Shader =
            SweepGradient(width, height, gradientColors, gradientPositions)
        val rotateMatrix = Matrix()
        //  旋转整个渐变轨迹
        rotateMatrix.postRotate(this.startAngle - 10f, width, height)
        shader.setLocalMatrix(rotateMatrix)
        this.arcPaint.setShader(shader)

        canvas.drawOval(arcBounds, trackPaint)
        canvas.drawArc(
            this.arcBounds,
            this.startAngle,
            this.sweepAngle,
            false,
            this.arcPaint
        )
        // The dot is centered on the ring at the arc's end angle. Since the y axis grows downward,
        // cos and sin give the clockwise position.
        val radian = Math.toRadians(
            (this.startAngle + sweepAngle).toDouble()
        )
        canvas.drawCircle(
            (width + circleRadius * cos(radian)).toFloat(),
            (height + circleRadius * sin(radian)).toFloat(),
            HapticUtils.scaledDimension(2131100183, 3f, 0.5f).toInt()
                .toFloat(), this.dotPaint
        )

        canvas.drawOval(0f, 0f, getWidth().toFloat(), getHeight().toFloat(), this.borderPaint)
    }


    init {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and this paint is the stroke for the progress arc,
        // whose shader is set in onDraw.
        val paint = Paint(1)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth =
            HapticUtils.scaledDimension(2131100183, 8f, 0.5f).toInt().toFloat()
        paint.strokeCap = Paint.Cap.ROUND
        this.arcPaint = paint
        val paint1 = Paint(1)
        paint1.style = Paint.Style.STROKE
        paint1.strokeWidth =
            HapticUtils.scaledDimension(2131100183, 8f, 0.5f).toInt().toFloat()
        paint1.color = Color.parseColor("#EFF4FB")
        this.trackPaint = paint1
        val paint2 = Paint(1)
        paint2.style = Paint.Style.STROKE
        paint2.strokeWidth =
            HapticUtils.scaledDimension(2131100183, 1f, 0.5f).toInt().toFloat()
        paint2.color = Color.parseColor("#EFF4FB")
        this.borderPaint = paint2
        val paint3 = Paint(1)
        // -1 is opaque white as an ARGB int.
        paint3.color = -1
        paint3.style = Paint.Style.FILL
        this.dotPaint = paint3

    }
}
