package lorsario

import androidx.recyclerview.widget.GridLayoutManager
import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter

// Items of view type 4 take one span, all others three
class GallerySubSpanLookup(
    val adapter: GallerySubVpAdapter
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val subAdapter = adapter.subAdapter
        // A null sub adapter never reports type 4, so every position gets three spans.
        return if (subAdapter?.getItemViewType(position) == 4) 1 else 3
    }
}
