package app.lock.listeners

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
    /**
     * Every item, including the last, gets the same bottom gap, taken from scaledDimension with 12.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // 底部留出间距
        outRect.bottom = HapticUtils.scaledDimension(2131100183, 12f, 0.5f).toInt()
    }
}
