/*
 * Gives every tab card the same offsets, choosing them from the tab list's current orientation
 * each time offsets are computed.
 */
package app.browser

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvelor.browser.home.view.TabListView

class TabSpacingDecoration(
    private val tabList: TabListView,
    private val spacing: Int,
    private val sideSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Any orientation other than portrait takes the else branch. With spacing 8 and
        // sideSpacing 20, portrait gives 8 left, 8 right and 24 bottom, while landscape gives 20,
        // 20 and 32.
        if (tabList.currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing * 3
        } else {
            outRect.right = sideSpacing
            outRect.left = sideSpacing
            outRect.bottom = spacing * 4
        }
    }
}
