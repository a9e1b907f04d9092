/*
 * Drag-select callbacks. applySelection toggles only items in the range whose isSelect differs
 * from the wanted state, then reports the adapter's selected and total counts.
 */
package app.gallery.ui

import app.dragselect.SelectionDelegate
import com.talvelor.gallery.vault.GallerySubFileActivity
import gallery.bean.ImageBean

class SelectionRangeListener(private val activity: GallerySubFileActivity) : SelectionDelegate.RangeSelector {
    override fun applySelection(start: Int, end: Int, selected: Boolean) {
        val adapterList = activity.adapter?.baseList

        // The range is inclusive: start 2 and end 4 visit positions 2, 3 and 4.
        for (i in start..end) {
            val item = adapterList?.get(i) as ImageBean?
            if (item != null && item.isSelect != selected) {
                activity.adapter?.toggleItem(item, i)
            }
        }
        val selectedCount = activity.adapter?.selectedItems?.size ?: 0
        val totalCount = activity.adapter?.baseList?.size ?: 0
        activity.updateSelectCount(selectedCount, totalCount)
    }

    /**
     * Returns true for an unselected or missing item, so a drag that starts on a selected item
     * deselects its range.
     */
    override fun stateToApply(position: Int): Boolean {
        val item = activity.adapter?.getItem(position) as ImageBean?
        return !(item != null && item.isSelect)
    }
}
