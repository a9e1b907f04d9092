package app.gallery.page

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lock.listeners.HapticUtils

/** Spaces the 3-column file grid of the vault: a small gap around each cell. */
class GalleryGridDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = HapticUtils.scaledDimension(2131100183, 2f, 0.5f).toInt()
        outRect.set(gap, gap, gap, gap)
    }
}
