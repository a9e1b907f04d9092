/*
 * Gives every RecyclerView item the same top and bottom offset from HapticUtils.scaledDimension,
 * so adjacent items end up twice that value apart. Left and right stay at zero.
 */
package app.ui.feedback

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lock.listeners.HapticUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = HapticUtils.scaledDimension(2131100183, 8.0f, 0.5f).toInt()
        outRect.bottom = HapticUtils.scaledDimension(2131100183, 8.0f, 0.5f).toInt()
    }
}
