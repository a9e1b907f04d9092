/*
 * Gives each RecyclerView item equal top and bottom offsets, so two neighbouring items are
 * separated by twice one offset.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lock.listeners.HapticUtils

/**
 * Adds spacing above and below each item.
 */
class SpacingDecoration : RecyclerView.ItemDecoration() {

    // 间隔大小
    private val space = 8f

    /**
     * Both offsets come from the same scaledDimension call and are truncated to whole pixels by
     * toInt.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 设置间隔
        outRect.top = HapticUtils.scaledDimension(0x7F060217, space, 0.5f).toInt()
        outRect.bottom = HapticUtils.scaledDimension(0x7F060217, space, 0.5f).toInt()

    }
}
