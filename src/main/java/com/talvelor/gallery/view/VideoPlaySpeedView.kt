/*
 * Draws a horizontal playback-speed slider with 31 ticks from 0.5x to 2.0x in steps of 0.05, lets
 * the user drag a thumb across them and reports the snapped speed to a SpeedViewCallback. The
 * first onDraw computes the tick x positions and caches them in tickPositions and sortedPositions.
 * onTouchEvent then snaps the finger position to the nearest tick through findNearestIndex.
 * speedProgress holds the selected tick key, which is 250 minus the value under right-to-left
 * locales, so both setCurrentSpeed and the reported speed convert through that mirror.
 */
package com.talvelor.gallery.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.locale.LocaleHelper
import com.talvelor.gallery.R
import app.util4.ResourceUtil
import java.util.HashMap
import kotlin.math.abs

class VideoPlaySpeedView : View {

    private var callback: SpeedViewCallback? = null
    private val trackPaint = Paint()
    private val labelPaint = Paint()
    private var trackColor = resources.getColor(R.color.im_yellow)
    private var tickColor = resources.getColor(R.color.im_yellow_40)
    private val thumbColor = resources.getColor(R.color.im_black)
    private val labelColor = resources.getColor(R.color.im_gray)
    private val strokeUnit = resources.getDimension(R.dimen.video_play_speed_view_stroke)
    private val normalLabel = ResourceUtil.getStringRes(R.string.normal_speed)

    /**
     * Read once per instance, so a later locale change does not re-mirror an existing view.
     */
    private val isRtl = LocaleHelper.isRtl()

    private var bounds: RectF? = null
    /**
     * Under RTL a key is 250 minus the speed times 100, because keys always run 50 to 200 from
     * left to right.
     */
    private val tickPositions = HashMap<Int, Float>() // speed * 100 -> position
    /**
     * The same x values sorted in ascending order, so index i holds key i*5+50, which is the
     * mapping onTouchEvent relies on.
     */
    private val sortedPositions = ArrayList<Float>()
    /**
     * Thumb x in pixels: the raw touch x while dragging, otherwise taken from
     * tickPositions[speedProgress].
     */
    private var thumbX = 0F
    private var dragging = false
    /**
     * Starts at 100, which is 1.0x.
     */
    private var speedProgress = 100

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        isClickable = true

        trackPaint.style = Paint.Style.FILL_AND_STROKE
        trackPaint.isDither = true
        trackPaint.isAntiAlias = true
        trackPaint.strokeCap = Paint.Cap.ROUND

        labelPaint.textSize = resources.getDimension(R.dimen.base_20_sp)
        labelPaint.isDither = true
        labelPaint.isAntiAlias = true
        labelPaint.textAlign = Paint.Align.CENTER
        labelPaint.isFakeBoldText = true

        // for rtl progress
        if (isRtl) {
            // Mirrors the default 100 to 150, so 1.0x sits five ticks right of the center key 125
            // instead of five ticks left.
            speedProgress = 250 - speedProgress
        }
    }

    /**
     * True when the thumb is within 5 pixels of a tick; the label under that tick is then drawn in
     * thumbColor.
     */
    private fun isNear(view: VideoPlaySpeedView, oneNum: Float, anotherNum: Float): Boolean {
        return abs(oneNum - anotherNum) < 5
    }

    // binary search over the sorted tick positions for the tick closest to target
    private fun findNearestIndex(target: Float, start: Int, end: Int): Int {
        // Once the range is two adjacent indices, the midpoint of their positions decides, and a
        // target exactly on it goes to start. With width 280, indices 0 and 1 sit at 18.5 and
        // 26.5, so thumbX 20 falls below 22.5 and gives 0.
        return if (start + 1 == end) {
            if ((sortedPositions[start] + sortedPositions[end]) / 2 < target) {
                end
            } else {
                start
            }
        } else {
            val mid = (start + end) / 2
            // Recurses on the half that holds target and keeps mid as a bound, so the final pair
            // still brackets it; an exact hit returns mid at once.
            when {
                sortedPositions[mid] > target -> findNearestIndex(target, start, mid)
                sortedPositions[mid] < target -> findNearestIndex(target, mid, end)
                else -> mid
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width
        val h = height
        val center = w / 2F
        // One unit is width/280. Gaps are 8 units, or 8.5 around major ticks, so each half spans
        // 121.5 units and all ticks cover about 87 percent of the width.
        val unit = width * 0.0035714286F

        // Created from the size at the first draw and reused on every later draw.
        if (bounds == null) {
            bounds = RectF(
                0F,
                0F,
                w.toFloat(),
                h * 0.61F
            )
        }

        trackPaint.strokeWidth = 1F
        trackPaint.color = trackColor
        canvas.drawRoundRect(bounds!!, 10 * strokeUnit, 10 * strokeUnit, trackPaint)

        trackPaint.color = tickColor
        // Fewer than 31 entries means no layout has been done yet, so this pass computes, draws
        // and caches the positions; later draws use the cached branch.
        if (tickPositions.size < 31) {
            var middlePosition = center
            val lineTop = h * 0.25F
            val lineBottom = h * 0.361F

            trackPaint.strokeWidth = 2 * strokeUnit
            canvas.drawLine(middlePosition, lineTop, middlePosition, lineBottom, trackPaint)
            // Key 125 sits at the exact center, and the two loops place 15 keys on each side of
            // it.
            tickPositions[125] = middlePosition

            // from left to center
            for (i in 120 downTo 50 step 5) {
                val a: Float
                val b: Float
                // Keys 50 and 100 are major ticks, drawn thicker and taller with an 8.5-unit gap
                // before them; key 95 also gets 8.5. With width 280, key 100 lands at 140 - 32 -
                // 8.5 = 99.5 and key 50 at 18.5.
                if (i == 50 || i == 100) {
                    trackPaint.strokeWidth = 3 * strokeUnit
                    middlePosition -= unit * 8.5F
                    a = h * 0.194F
                    b = h * 0.416F
                } else {
                    trackPaint.strokeWidth = 2 * strokeUnit
                    middlePosition -= unit * if (i == 95) 8.5F else 8F
                    a = lineTop
                    b = lineBottom
                }
                canvas.drawLine(middlePosition, a, middlePosition, b, trackPaint)
                tickPositions[i] = middlePosition
            }
            middlePosition = center
            // from center to right
            for (i in 130..200 step 5) {
                val a: Float
                val b: Float
                // Mirrors the left loop, so with width 280 key 150 lands at 180.5 and key 200 at
                // 261.5.
                if (i == 150 || i == 200) {
                    trackPaint.strokeWidth = 3 * strokeUnit
                    middlePosition += unit * 8.5F
                    a = h * 0.194F
                    b = h * 0.416F
                } else {
                    trackPaint.strokeWidth = 2 * strokeUnit
                    middlePosition += unit * if (i == 155) 8.5F else 8F
                    a = lineTop
                    b = lineBottom
                }
                canvas.drawLine(middlePosition, a, middlePosition, b, trackPaint)
                tickPositions[i] = middlePosition
            }

            // This runs only on the laying-out pass, so each of the 31 positions is added once.
            sortedPositions.addAll(tickPositions.values)
            if (sortedPositions.size > 1) {
                sortedPositions.sort()
            }
        } else {
            // Redraws every cached tick with the same major and minor styling.
            for ((speed, position) in tickPositions) {
                val a: Float
                val b: Float
                if (speed == 50 || speed == 100 || speed == 150 || speed == 200) {
                    trackPaint.strokeWidth = 3 * strokeUnit
                    a = h * 0.194F
                    b = h * 0.416F
                } else {
                    trackPaint.strokeWidth = 2 * strokeUnit
                    val lineTop = h * 0.25F
                    val lineBottom = h * 0.361F
                    a = lineTop
                    b = lineBottom
                }
                canvas.drawLine(position, a, position, b, trackPaint)
            }
        }

        // While dragging, the thumb is clamped between the outermost ticks. Otherwise it snaps to
        // the selected tick, or to the center when speedProgress has no tick.
        if (dragging) {
            val min = tickPositions[50] ?: 0F
            val max = tickPositions[200] ?: w.toFloat()

            if (thumbX < min) {
                thumbX = min
            } else if (thumbX > max) {
                thumbX = max
            }
        } else {
            thumbX = tickPositions[speedProgress] ?: center
        }

        trackPaint.color = thumbColor
        trackPaint.strokeWidth = 6 * strokeUnit
        canvas.drawLine(
            thumbX,
            0.1388889F * h,
            thumbX,
            0.4722222F * h,
            trackPaint
        )

        // Labels sit 6 stroke units above the bottom edge, below the track, which ends at 61
        // percent of the height.
        val textBottom = h - 6 * strokeUnit

        // Keys are mirrored, so 0.5X goes under key 200 at the right and the normal label under
        // key 150, matching the mirrored speedProgress.
        if (isRtl) {
            tickPositions[200]?.let {
                labelPaint.color = if (isNear(this, thumbX, it)) thumbColor else labelColor
                canvas.drawText("0.5X", it, textBottom, labelPaint)
            }
            tickPositions[150]?.let {
                labelPaint.color = if (isNear(this, thumbX, it)) thumbColor else labelColor
                canvas.drawText(normalLabel, it, textBottom, labelPaint)
            }
            tickPositions[100]?.let {
                labelPaint.color = if (isNear(this, thumbX, it)) thumbColor else labelColor
                canvas.drawText("1.5X", it, textBottom, labelPaint)
            }
            tickPositions[50]?.let {
                labelPaint.color = if (isNear(this, thumbX, it)) thumbColor else labelColor
                canvas.drawText("2.0X", it, textBottom, labelPaint)
            }
        } else {
            tickPositions[50]?.let {
                labelPaint.color = if (isNear(this, thumbX, it)) thumbColor else labelColor
                canvas.drawText("0.5X", it, textBottom, labelPaint)
            }
            tickPositions[100]?.let {
                labelPaint.color = if (isNear(this, thumbX, it)) thumbColor else labelColor
                canvas.drawText(normalLabel, it, textBottom, labelPaint)
            }
            tickPositions[150]?.let {
                labelPaint.color = if (isNear(this, thumbX, it)) thumbColor else labelColor
                canvas.drawText("1.5X", it, textBottom, labelPaint)
            }
            tickPositions[200]?.let {
                labelPaint.color = if (isNear(this, thumbX, it)) thumbColor else labelColor
                canvas.drawText("2.0X", it, textBottom, labelPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Down only starts the drag; snapping and the callback are left to move and up.
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                thumbX = event.x

                invalidate()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Snapping needs all 31 cached positions, so before the first draw speedProgress
                // keeps its value. Index 0 maps back to key 50 and index 30 to key 200.
                val positionMap = sortedPositions
                if (positionMap.size >= 31) {
                    speedProgress = findNearestIndex(thumbX, 0, 30) * 5 + 50
                }
                dragging = false

                invalidate()

                // Converts the key back to speed times 100, so under RTL key 50 reports 2.0.
                val progress = if (isRtl) 250 - speedProgress else speedProgress
                // isDragEnd true marks the gesture's final value.
                callback?.onSpeedChanged(progress / 100F, true)
            }
            MotionEvent.ACTION_MOVE -> {
                thumbX = event.x
                val positionMap = sortedPositions
                if (positionMap.size >= 31) {
                    speedProgress = findNearestIndex(thumbX, 0, 30) * 5 + 50
                }

                invalidate()

                val progress = if (isRtl) 250 - speedProgress else speedProgress
                // Every move reports the current snapped speed with isDragEnd false, so listeners
                // may get the same speed many times.
                callback?.onSpeedChanged(progress / 100F, false)
            }
        }
        // isClickable is set in the constructor, so View.onTouchEvent returns true and the view
        // keeps receiving the rest of the gesture.
        return super.onTouchEvent(event)
    }

    fun setCurrentSpeed(currentSpeed: Float) {
        // Rounds to the nearest hundredth: 0.75 gives 75 and 1.0 gives 100, which becomes 150
        // under RTL. A value off the 5-step grid has no tick, so onDraw places the thumb at the
        // center.
        var progress = (100 * currentSpeed + 0.5F).toInt()
        if (isRtl) {
            progress = 250 - progress
        }
        // An unchanged key skips the redraw.
        if (speedProgress == progress) {
            return
        }
        speedProgress = progress
        invalidate()
    }

    fun setCallback(speedViewCallback: SpeedViewCallback) {
        callback = speedViewCallback
    }

    fun setLightMode(isLight: Boolean) {
        // Only the track and tick colors change; the thumb and label colors stay fixed.
        if (isLight) {
            trackColor = resources.getColor(R.color.black_alpha_50)
            tickColor = resources.getColor(R.color.black_alpha_10)
        } else {
            trackColor = resources.getColor(R.color.im_yellow)
            tickColor = resources.getColor(R.color.im_yellow_40)
        }
        invalidate()
    }

    interface SpeedViewCallback {
        fun onSpeedChanged(speed: Float, isDragEnd: Boolean)
    }
}
