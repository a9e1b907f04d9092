/*
 * Draws a circular progress ring: a full background track plus a gradient arc whose sweep is
 * proportional to progress. Each onDraw derives the stroke width from the view width and insets
 * the arc bounds so the thick stroke fits inside the view. It then draws the track and, only when
 * progress is above zero, the arc clockwise from twelve o'clock. progress is a plain field, so
 * callers must request a redraw themselves after changing it.
 */
package com.talvelor.applock.securityscan.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

/**
 * 扫描进度环 — 背景圆环 + 渐变扫描弧线.
 */
class ScanProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = -0xd5cfa9
    }

    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    var progress: Float = 0f  // 0.0 - 1.0
    var totalCount: Int = 0
    var lockedCount: Int = 0

    private val arcBounds = RectF()

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()
        // Stroke scales with width: a 200 px wide view gets a 19 px stroke.
        val strokeWidth = w * 0.095f
        trackPaint.strokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth

        // Half the stroke lies outside the arc path, so the inset keeps it from being clipped;
        // with a 19 px stroke the padding is 13.5 px.
        val padding = strokeWidth / 2f + 4f
        arcBounds.set(padding, padding, w - padding, h - padding)

        // 背景环
        canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint)

        // 扫描弧
        if (progress > 0f) {
            val cx = w / 2f
            val cy = h / 2f
            val sweepAngle = 360f * progress

            // Create sweep gradient for the progress arc
            if (progress >= 0.99f) {
                // Near a full circle the colour list ends on the colour it starts with, so the two
                // ends of the arc carry the same colour.
                val colors = intArrayOf(-0xfa3706, -0xe513d1, -0xfa3706)
                progressPaint.shader = SweepGradient(cx, cy, colors, floatArrayOf(0f, 0.75f, 1f))
            } else {
                val colors = intArrayOf(-0xfa3706, -0xe513d1)
                // Below 0.99 the second colour is placed at the swept fraction: at progress 0.4 it
                // lands at 0.4 of the circle, where the arc ends.
                val positions = floatArrayOf(0f, progress)
                progressPaint.shader = SweepGradient(cx, cy, colors, positions)
            }

            // Rotate gradient so it starts near the top of the ring
            val matrix = Matrix()
            matrix.setRotate(-98f, cx, cy)
            progressPaint.shader.setLocalMatrix(matrix)

            // Starting at -90 degrees puts the arc's start at twelve o'clock, and a positive sweep
            // runs clockwise.
            canvas.drawArc(arcBounds, -90f, sweepAngle, false, progressPaint)
        }
    }
}
