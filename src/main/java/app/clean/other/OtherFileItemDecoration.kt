package app.clean.other

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves a 2 dp gap around every tile of the file grid. */
class OtherFileItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = (parent.resources.displayMetrics.density * 2).toInt()
        outRect.set(gap, gap, gap, gap)
    }
}
