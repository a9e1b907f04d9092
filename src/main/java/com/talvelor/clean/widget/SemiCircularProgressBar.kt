/*
 * Draws a half-circle progress arc with a two-layer round knob at its leading end. Setting
 * progress stores it as a fraction, notifies progressChangedListener and invalidates the view.
 * onDraw turns that fraction into an angle from 0 to π, which drives both the arc sweep and the
 * knob position.
 */
package com.talvelor.clean.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talvelor.clean.R
import app.util4.ResourceUtil
import kotlin.math.cos
import kotlin.math.sin

class SemiCircularProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private var progressFraction: Float = 0f

    /**
     * Progress is held as a fraction, so 50 becomes 0.5. Values outside 0–100 are not clamped.
     */
    var progress: Int
        get() = (progressFraction * 100f).toInt()
        set(newValue) {
            progressFraction = newValue / 100f
            progressChangedListener?.invoke(progressFraction)
            invalidate()
        }


    var progressChangedListener: ((Float) -> Unit)? = null


    private val arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ResourceUtil.getDimensionPixelSize(R.dimen.dp_30).toFloat()
        color = ResourceUtil.getColorRes(R.color.home_progress_bar_color)
        strokeCap = Paint.Cap.ROUND
    }


    private val innerKnobPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }


    private val outerKnobPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ResourceUtil.getColorRes(R.color.home_progress_background_color)
    }

    private val innerKnobSize = ResourceUtil.getDimensionPixelSize(R.dimen.dp_16).toFloat()
    private val outerKnobSize = ResourceUtil.getDimensionPixelSize(R.dimen.dp_26).toFloat()

    override fun onDraw(canvas: Canvas) {

        // At fraction 0 the knob center is at the left end, at height trackRadius +
        // outerKnobSize/2. At 0.5 it is at width/2 on the top edge. At 1 it is at the right end,
        // width - outerKnobSize/2.
        val angle = Math.PI * progressFraction

        // Knob center moves along the upper half of the arc
        val trackRadius = ((width - outerKnobSize) / 2f).toDouble()

        var centerX = ((1 - cos(angle)) * trackRadius + outerKnobSize / 2f).toFloat()

        var centerY = ((1 - sin(angle)) * trackRadius + outerKnobSize / 2f).toFloat()

        // The arc's box is square and sized from width only, inset by half the outer knob so the
        // knob stays inside. The sweep starts at 180° on the left and grows clockwise over the
        // top, like the knob.
        canvas.drawArc(
            outerKnobSize / 2f,
            outerKnobSize / 2f,
            width - outerKnobSize / 2f,
            width - outerKnobSize / 2f,
            180f,
            180f * progressFraction,
            false,
            arcPaint
        )

        canvas.drawCircle(centerX, centerY, outerKnobSize / 2f, outerKnobPaint)

        canvas.drawCircle(centerX, centerY, (innerKnobSize / 2f), innerKnobPaint)

        super.onDraw(canvas)
    }
}
