/*
 * Spaces grid cells with separate horizontal and vertical gaps. Each cell gets horizontalSpacing
 * on both sides, so with 6, neighbouring columns sit 12 apart and the outer edges get 6;
 * verticalSpacing goes only below each cell.
 */
package app.gallery.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
                outRect.right = horizontalSpacing
                outRect.left = horizontalSpacing
                outRect.bottom = verticalSpacing

    }
}
