package recyclebin

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the recycle bin grid: outerSpace at the screen's left and right edges, innerSpace between
 * cells. The header (position 0) gets no spacing.
 */
class SpaceItemDecoration(private val outerSpace: Int, private val innerSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return
        val column = (position - 1) % 3
        outRect.left = if (column == 0) outerSpace else innerSpace / 2
        outRect.right = if (column == 2) outerSpace else innerSpace / 2
        outRect.bottom = innerSpace
    }
}
