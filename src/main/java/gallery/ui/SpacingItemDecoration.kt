package gallery.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lock.listeners.HapticUtils

/** Spaces the import grid's cells: half the gap on each side and a full gap below. */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = HapticUtils.scaledDimension(2131100183, 8.0f, 0.5f).toInt()
        outRect.set(gap / 2, 0, gap / 2, gap)
    }
}
