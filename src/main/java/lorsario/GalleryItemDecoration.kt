/*
 * Gives every item in the RecyclerView the same bottom offset, taken from
 * HapticUtils.scaledDimension and truncated to whole pixels; no other side is set here.
 */
package lorsario

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lock.listeners.HapticUtils

class GalleryItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = HapticUtils.scaledDimension(2131100183, 16f, 0.5f).toInt()
    }
}
