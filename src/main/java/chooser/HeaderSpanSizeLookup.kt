package chooser

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A category header (item type 1) takes the whole row of the three-column app grid; an app takes one cell. */
class HeaderSpanSizeLookup(val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = recyclerView.adapter ?: return 1
        return if (position < adapter.itemCount && adapter.getItemViewType(position) == 1) 3 else 1
    }
}
