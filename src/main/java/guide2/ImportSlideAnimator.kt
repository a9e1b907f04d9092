/*
 * Animates the import slide's pointer frame by frame: it first stretches and slides the trail and
 * icon sideways, then downward, mirroring in RTL, and selects grid dots as the pointer passes
 * them.
 */
package guide2

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.lock.listeners.HapticUtils
import app.util4.ResourceUtil

/**
 * minWidth and minHeight cap the trail's length, after which it moves instead of growing; distance
 * and itemSpacing are the cell height and width used for selection thresholds.
 */
class ImportSlideAnimator(
    private val target: View, private val widthRange: Float, private val minWidth: Int,
    private val widthBackground: Drawable?, private val heightRange: Float, private val minHeight: Int,
    private val heightBackground: Drawable?, private val guide: GuideOverlay, private val icon: AppCompatImageView,
    private val distance: Float, private val itemSpacing: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        var width = widthRange
        var height = 0.0f
        val h: Float
        val offsetY: Float
        val scale = HapticUtils.scaledDimension(2131100183, 20.0f, 0.5f).toInt()
        val value = animation.animatedValue as Float
        val leftTopRightBottomX = target.layoutParams
        // 0.555 splits the cycle: value 0.2775 gives width = widthRange / 2, and value 0.7775
        // gives height = heightRange / 2.
        if (value < 0.555f) {
            // first phase: the pointer slides horizontally
            width = width * value / 0.555f
            // Below the cap the trail lengthens in place; past it the length stays fixed and h
            // shifts it along with the icon.
            if (width < minWidth.toFloat()) {
                leftTopRightBottomX.width = HapticUtils.scaledDimension(2131100183, 20.0f, width).toInt()
                h = 0.0f
            } else {
                leftTopRightBottomX.width = minWidth + scale
                h = width - minWidth.toFloat()
            }
            leftTopRightBottomX.height = scale
            target.background = widthBackground
            offsetY = 0.0f
        } else {
            // second phase: the pointer slides down
            height = (value - 0.555f) / 0.445f * heightRange
            if (height < minHeight.toFloat()) {
                leftTopRightBottomX.height = HapticUtils.scaledDimension(2131100183, 20.0f, height).toInt()
                offsetY = 0.0f
            } else {
                leftTopRightBottomX.height = minHeight + scale
                offsetY = height - minHeight.toFloat()
            }
            leftTopRightBottomX.width = scale
            target.background = heightBackground
            // width is still widthRange here, so the vertical trail starts at the end of the
            // horizontal travel and the checks below keep seeing the full horizontal distance.
            h = width
        }
        target.layoutParams = leftTopRightBottomX
        if (guide.isRtl) {
            icon.translationX = -width
            target.translationX = -h
        } else {
            icon.translationX = width
            target.translationX = h
        }
        icon.translationY = height
        target.translationY = offsetY
        val threshold = HapticUtils.scaledDimension(2131100183, 8.0f, distance / 2.0f)
        val colorTypeScale = guide.dotViews
        // Dots 1 to 5 are cleared only when neither distance has passed its threshold, such as at
        // a cycle's start; dot 0 is never touched.
        if (height > threshold) {
            for (i in 1 until 6) {
                colorTypeScale[i]?.isSelected = true
            }
        } else if (width > itemSpacing * 1.5 + ResourceUtil.getDimensionPx(2131100183) * 12.0f) {
            for (i in 1 until 3) {
                colorTypeScale[i]?.isSelected = true
            }
        } else if (width > HapticUtils.scaledDimension(2131100183, 6.0f, itemSpacing / 2.0f)) {
            colorTypeScale[1]?.isSelected = true
        } else {
            for (i in 1 until 6) {
                colorTypeScale[i]?.isSelected = false
            }
        }
    }
}
