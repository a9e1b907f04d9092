package grid

import androidx.recyclerview.widget.GridLayoutManager
import com.talvelor.gallery.recycle.RecycleSearchActivity

/** One cell per item in the search grid; the empty view (an empty result list) spans the row. */
class GridSpanLookup(private val activity: RecycleSearchActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (activity.adapter.getBaseList().isEmpty()) 3 else 1
}
