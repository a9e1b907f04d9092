package lorsario

import androidx.recyclerview.widget.GridLayoutManager
import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter

// Items of view type 4 take one span, all others two
class GalleryMainSpanLookup(
    val adapter: GallerySubVpAdapter
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val homeAdapter = adapter.homeAdapter
        // A null home adapter never reports type 4, so every position gets two spans.
        return if (homeAdapter?.getItemViewType(position) == 4) 1 else 2
    }
}
