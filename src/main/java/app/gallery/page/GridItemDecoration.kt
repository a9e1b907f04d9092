package app.gallery.page

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lock.listeners.HapticUtils

/** Spaces the 2-column folder grid of the vault: a gap between the columns and below each row. */
class GridItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = HapticUtils.scaledDimension(2131100183, 12f, 0.5f).toInt()
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position % 2 == 0) 0 else gap / 2
        outRect.right = if (position % 2 == 0) gap / 2 else 0
        outRect.bottom = gap
    }
}
