/*
 * Gives every RecyclerView item the same top gap, from HapticUtils.scaledDimension on a fixed id
 * with 10f and 0.5f, truncated toward zero to whole pixels.
 */
package app.scan.observers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lock.listeners.HapticUtils

class TopSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val resId = 2131100183
        val h = HapticUtils.scaledDimension(resId, 10f, 0.5f)
        outRect.top = h.toInt()
    }
}
