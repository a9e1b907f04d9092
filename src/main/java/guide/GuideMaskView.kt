package guide

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A dimmed layer over the screen that rings an anchor view with a pulsing outline and shows a
 * title and a description below it. A tap anywhere closes it and calls [onDismiss].
 */
class GuideMaskView(context: Context) : FrameLayout(context) {
    val pulseView = PulseView(context)
    var onDismiss: (() -> Unit)? = null

    /** The outline around the anchor: it grows and fades once a second until [stop]. */
    class PulseView(context: Context) : View(context) {
        private val density = resources.displayMetrics.density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 3 * density
            color = Color.WHITE
        }
        private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { invalidate() }
        }

        private var running = false

        fun start() {
            running = true
            animator.start()
        }

        fun stop() {
            running = false
            animator.cancel()
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            if (running && !animator.isStarted) animator.start()
        }

        override fun onDetachedFromWindow() {
            animator.cancel()
            super.onDetachedFromWindow()
        }

        override fun onDraw(canvas: Canvas) {
            val fraction = animator.animatedValue as Float
            paint.alpha = ((1 - fraction) * 255).toInt()
            val inset = (1 - fraction) * 6 * density + paint.strokeWidth
            canvas.drawRoundRect(inset, inset, width - inset, height - inset, 12 * density, 12 * density, paint)
        }
    }

    companion object {
        @JvmStatic
        fun show(content: ViewGroup, anchor: View, title: String, description: String, onDismiss: () -> Unit): GuideMaskView {
            val mask = GuideMaskView(content.context)
            mask.onDismiss = onDismiss
            mask.setBackgroundColor(0xB3000000.toInt())
            // The anchor's place inside content.
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            val origin = IntArray(2)
            content.getLocationOnScreen(origin)
            rect.offset(-origin[0], -origin[1])
            val pulseParams = LayoutParams(rect.width(), rect.height())
            pulseParams.leftMargin = rect.left
            pulseParams.topMargin = rect.top
            mask.addView(mask.pulseView, pulseParams)
            val density = content.resources.displayMetrics.density
            val text = TextView(content.context)
            text.setTextColor(Color.WHITE)
            text.gravity = Gravity.CENTER_HORIZONTAL
            text.text = "$title\n$description"
            val textParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            textParams.topMargin = rect.bottom + (16 * density).toInt()
            textParams.leftMargin = (24 * density).toInt()
            textParams.rightMargin = (24 * density).toInt()
            mask.addView(text, textParams)
            mask.setOnClickListener {
                mask.pulseView.stop()
                content.removeView(mask)
                mask.onDismiss?.invoke()
            }
            content.addView(mask, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            mask.pulseView.start()
            return mask
        }
    }
}
