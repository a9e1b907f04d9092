/*
 * Adds the same bottom gap under every item and sets no other side, so stacked items sit
 * bottomSpacing pixels apart.
 */
package app.gallery.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = bottomSpacing
    }
}
