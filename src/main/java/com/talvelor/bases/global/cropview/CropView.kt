package com.talvelor.bases.global.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.talvelor.bases.global.cropview.model.AnimatableRectF

/**
 * Shows a picked image under a centred square crop frame; the image is dragged and pinched to
 * place it, and croppedData cuts out what lies inside the frame (used for custom app icons).
 */
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var bitmap: Bitmap? = null
    private val imageMatrix = Matrix()
    private val cropRect = AnimatableRectF()
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            imageMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            invalidate()
            return true
        }
    })

    /** The part of the image inside the crop frame, or null when no image is set. */
    val croppedData: Bitmap?
        get() {
            val source = bitmap ?: return null
            if (cropRect.isEmpty) return null
            val size = cropRect.width().toInt()
            val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val matrix = Matrix(imageMatrix).apply { postTranslate(-cropRect.left, -cropRect.top) }
            Canvas(result).drawBitmap(source, matrix, bitmapPaint)
            return result
        }

    /** Shows the image scaled to cover the crop frame; null clears the view. */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        fitImage()
        invalidate()
    }

    private fun fitImage() {
        imageMatrix.reset()
        val source = bitmap ?: return
        if (cropRect.isEmpty) return
        val scale = maxOf(cropRect.width() / source.width, cropRect.height() / source.height)
        imageMatrix.postScale(scale, scale)
        imageMatrix.postTranslate(cropRect.centerX() - source.width * scale / 2, cropRect.centerY() - source.height * scale / 2)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = minOf(w, h) * 0.8f
        cropRect.setLeft((w - side) / 2)
        cropRect.setTop((h - side) / 2)
        cropRect.setRight((w + side) / 2)
        cropRect.setBottom((h + side) / 2)
        fitImage()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, imageMatrix, bitmapPaint) }
        val mask = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(RectF(cropRect), Path.Direction.CW)
        }
        canvas.drawPath(mask, maskPaint)
        canvas.drawRect(cropRect, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                imageMatrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays down continues the drag from where it is.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
        }
        return true
    }
}
