package recyclebin

import androidx.recyclerview.widget.GridLayoutManager

/** The recycle bin grid has 3 columns; its header (position 0) spans the whole row. */
class RecycleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position == 0) 3 else 1
}
