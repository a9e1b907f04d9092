package themeui

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talvelor.applock.theme.ThemeDownloadActivity

/** Even gaps in the downloaded-themes grid: half the spacing on every side of each cell. */
class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}

/** A downloaded theme was deleted: its row leaves the grid. */
class ThemeUpdateFunction(private val activity: ThemeDownloadActivity) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (value != null && value >= 0) {
            activity.themeAdapter.deletedItem(value)
        }
    }
}
