/*
 * Custom view that first draws a rounded track in a fixed light blue over its full size. When
 * progressGradient is set, it then draws a rounded bar progressWidth pixels long with
 * progressPaint, anchored at the right edge in right-to-left layouts and at the left edge
 * otherwise. The corner radius and the gradient color array come from styled attributes at
 * construction. A running progressAnimator is cancelled and dropped when the view leaves the
 * window.
 */
package com.talvelor.bases.widge

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.res.StyleableIds
import app.locale.LocaleHelper

class GradientProgressBar(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    val progressPaint: Paint
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerRadius: Float
    val isRtl: Boolean

    var progressAnimator: ValueAnimator? = null

    var progressGradient: LinearGradient? = null
    var gradientColors: IntArray? = null
    /**
     * Bar length in pixels, measured from the start edge; onDraw reads it on each draw.
     */
    var progressWidth = 0f
    var mProgressCallback: ProgressCallback? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.GradientProgressBar)
        // The attribute at index 1 is the corner radius, and it falls back to DEFAULT_VALUE, 0,
        // which gives square corners.
        cornerRadius = typedArray.getDimension(1, DEFAULT_VALUE.toFloat())
        // The attribute at index 0 names a color array resource; 0 means none was given, so
        // gradientColors stays null.
        val gradientColorsRes = typedArray.getResourceId(0, 0)
        // Recycle comes only after both attributes are read, because the typed array cannot be
        // used once recycled.
        typedArray.recycle()

        if (gradientColorsRes != 0) {
            gradientColors = resources.getIntArray(gradientColorsRes)
        }
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.style = Paint.Style.FILL
        // Direction is read once here, so the bar's anchor stays fixed for the life of the view.
        isRtl = LocaleHelper.isRtl()

        backgroundPaint.color = Color.parseColor("#E1E9F8")
        backgroundPaint.style = Paint.Style.FILL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling and dropping the animator keeps it from running and holding the view after
        // detach.
        progressAnimator?.cancel()
        progressAnimator = null
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            backgroundPaint
        )
        // Without progressGradient only the track shows, whatever progressWidth holds.
        if (progressGradient != null) {
            if (isRtl) {
                // Right-to-left example: with width 300 and progressWidth 120, the bar spans x 180
                // to 300.
                canvas.drawRoundRect(
                    width.toFloat() - progressWidth,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    cornerRadius,
                    cornerRadius,
                    progressPaint
                )
            } else {
                canvas.drawRoundRect(
                    0f,
                    0f,
                    progressWidth,
                    height.toFloat(),
                    cornerRadius,
                    cornerRadius,
                    progressPaint
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface ProgressCallback
}
