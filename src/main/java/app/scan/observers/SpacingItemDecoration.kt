/*
 * Gives every list item the same top and bottom spacing and leaves the sides at zero.
 */
package app.scan.observers

import app.lock.listeners.HapticUtils
import com.talvelor.applock.R

 class SpacingItemDecoration : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        // Computed again for each item; toInt truncates any fraction of a pixel.
        outRect.top = HapticUtils.scaledDimension(R.dimen.dp_point_5, 6f, 0.5f).toInt()
        outRect.bottom = HapticUtils.scaledDimension(R.dimen.dp_point_5, 6f, 0.5f).toInt()
    }

}
