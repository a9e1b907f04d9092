package lorsario

import gallery.bean.ImageBean
import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter
import app.dragselect.SelectionDelegate

class GallerySubSelectionHelper(
    val adapter: GallerySubVpAdapter
) : SelectionDelegate.RangeSelector {

    override fun applySelection(startIndex: Int, endIndex: Int, selected: Boolean) {
        val list = adapter.homeAdapter?.baseList
        // The range includes both ends, and endIndex must be a valid index of the list.
        for (i in startIndex..endIndex) {
            val item = list?.get(i) as ImageBean? ?: continue
            // Toggle only the items whose state differs from the requested one
            if (item.isSelect != selected) {
                adapter.homeAdapter?.toggleItem(item, i)
            }
        }
        // Counts are read after all toggles, so the listener is called once per range with the
        // final totals.
        adapter.listener?.let { listener ->
            val selectCount = adapter.homeAdapter?.selectedItems?.size ?: 0
            val totalCount = adapter.homeAdapter?.baseList?.size ?: 0
            listener.invoke(selectCount, totalCount)
        }
    }

    // True unless the item at the position exists and is already selected
    override fun stateToApply(position: Int): Boolean {
        val item = adapter.homeAdapter?.getItem(position) as ImageBean?
        return item?.isSelect != true
    }
}
