/*
 * Keeps multi-selection state for a list of ImageBean rows, where each bean's isSelect flag
 * mirrors membership in selectedItems and allSelected records whether every row is chosen. Each
 * mutator updates these together, requests a partial rebind with the update_select_ui payload, and
 * then passes the count and the live set, not a copy, to onSelectionChanged.
 */
package com.talvelor.gallery.vault.adapter

import android.content.Context
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import gallery.bean.ImageBean

abstract class AbstractVaultAdapter(
    mContext: Context,
    val onSelectionChanged: ((Int, HashSet<ImageBean>) -> Unit)?
) : BaseMultiItemVbRecAdapter<ImageBean>(mContext, null) {

    val selectedItems = HashSet<ImageBean>()
    var allSelected: Boolean = false
    var selectType = 0
    var selectionListener: SelectionListener? = null

    interface SelectionListener {
        fun onSelectCount(count: Int)
    }

    fun toggleSelectAll() {
        // Flips the flag rather than checking the rows. If every row was picked one by one,
        // allSelected is already true and the next call clears them all.
        allSelected = !allSelected
        selectedItems.clear()

        mBaseList.forEach {
            it.isSelect = allSelected
        }

        if (allSelected) {
            selectedItems.addAll(mBaseList)
        }

        notifyItemRangeChanged(0, baseList.size, "update_select_ui")
        onSelectionChanged?.invoke(selectedItems.size, selectedItems)
    }

    fun toggleItem(item: ImageBean, position: Int) {
        if (item.isSelect) {
            item.isSelect = false
            selectedItems.remove(item)
        } else {
            item.isSelect = true
            selectedItems.add(item)
        }

        // With 4 rows, picking the fourth makes 4 == 4 and sets allSelected; removing any row
        // clears it.
        allSelected = selectedItems.size == mBaseList.size

        notifyItemChanged(position, "update_select_ui")
        onSelectionChanged?.invoke(selectedItems.size, selectedItems)
    }

    /**
     * id 0 clears everything. Any other id adds only the row at pos, ignores a pos outside 0 until
     * the size, and never deselects.
     */
    fun setSelection(id: Int, pos: Int) {
        selectType = id
        if (id == 0) {
            allSelected = false
            selectedItems.clear()
            mBaseList.forEach {
                it.isSelect = false
            }
        } else if (pos >= 0 && pos < mBaseList.size) {
            mBaseList[pos].isSelect = true
            selectedItems.add(mBaseList[pos])
        }

        notifyItemRangeChanged(0, baseList.size, "update_select_ui")
        onSelectionChanged?.invoke(selectedItems.size, selectedItems)
    }
}
