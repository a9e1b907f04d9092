/*
 * Draws a horizontal divider under each RecyclerView item whose adapter position is before the
 * last one. getItemOffsets reserves dividerHeight pixels below such items, and onDraw paints a
 * rectangle into that gap, inset at both ends with the insets swapped for right-to-left layouts.
 * Sizes and color are read once at construction, so they stay fixed for the decoration's life.
 */
package app.dispatch

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleHelper
import app.lock.listeners.HapticUtils
import app.util4.ResourceUtil

class DividerItemDecoration : RecyclerView.ItemDecoration() {
    val dividerHeight = HapticUtils.scaledDimension(2131100183, 1f, 0.5f).toInt()
    val startInset = HapticUtils.scaledDimension(2131100183, 70f, 0.5f).toInt()
    val endInset = HapticUtils.scaledDimension(2131100183, 20f, 0.5f).toInt()
    val dividerPaint: Paint = Paint().apply {
        color = ResourceUtil.getColorRes(2131165277)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // With 5 items, positions 0 to 3 get a bottom offset and position 4 does not; NO_POSITION
        // (-1) also passes this test.
        if (pos < state.itemCount - 1) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val isRtl = LocaleHelper.isRtl()
        // In left-to-right layouts startInset goes on the left and endInset on the right;
        // right-to-left swaps them so the start inset stays at the reading start.
        val left = parent.paddingLeft + (if (isRtl) endInset else startInset)
        val right = parent.width - parent.paddingRight - (if (isRtl) startInset else endInset)
        
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            // Same position test as getItemOffsets, so a rectangle is drawn only where space was
            // reserved.
            if (pos < state.itemCount - 1) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the child's bottom margin, where the offset from
                // getItemOffsets begins.
                val top = child.bottom + params.bottomMargin
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + dividerHeight).toFloat(), dividerPaint)
            }
        }
    }
}
