/*
 * Gives every RecyclerView item the same offset on all four sides, so two adjacent items end up
 * 2×`spacing` pixels apart.
 */
package app.ui.listener2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 每个 item 四周留出相同的间距
class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
