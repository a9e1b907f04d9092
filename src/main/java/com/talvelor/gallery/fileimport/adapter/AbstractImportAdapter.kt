/*
 * Tracks multi-selection for a grid of import entries and reports each change through
 * onSelectionChanged with the running count and the adapter's own selected set. clearSelection,
 * toggleSelectAll and toggleItem each update three things together: the per-item isSelected flag,
 * selectedItems and selectedCount. After that they ask the list to redraw the affected rows.
 */
package com.talvelor.gallery.fileimport.adapter

import android.content.Context
import ch.ImportItem
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import androidx.viewbinding.ViewBinding as ViewBindingBase
import ph.ItemClickListener

// When countByItemSize is true, a selected entry adds its directory's file count instead of 1.
abstract class AbstractImportAdapter<Bean : ImportItem, VB : ViewBindingBase>(
    mContext: Context,
    val countByItemSize: Boolean,
    val moveCallback: ItemClickListener<ImportItem>,
    val onSelectionChanged: (Int, HashSet<ImportItem>) -> Unit,
) : BaseViewBindRecycleAdapter<Bean, VB>(mContext) {
    var selectionMode: Boolean = false
    var targetDirName: String? = null
    /**
     * Counts files rather than entries when countByItemSize is true, so it can differ from
     * selectedItems.size.
     */
    var selectedCount: Int = 0
    val selectedItems: HashSet<ImportItem> = HashSet<ImportItem>()
    /**
     * Recomputed by toggleItem after every tap, so selecting each entry by hand also turns it on.
     */
    var selectAll: Boolean = false

    fun clearSelection() {
        this.selectionMode = false
        this.selectAll = false
        this.selectedItems.clear()
        this.selectedCount = 0

        this.mBaseList?.forEach {
            it.isSelected = false
        }

        onSelectionChanged.invoke(this.selectedCount, this.selectedItems)
        notifyItemRangeChanged(0, baseList.size)
    }

    fun toggleSelectAll() {
        selectAll = !selectAll
        selectedItems.clear()
        selectedCount = 0

        this.mBaseList?.forEach { item ->
            item.isSelected = selectAll

            if (item.isSelected) {
                // Example: three directories holding 4, 2 and 5 files give 11 with
                // countByItemSize, otherwise 3.
                selectedCount += if (countByItemSize) item.directory.count else 1
            } else {
                selectedCount = 0
            }
        }

        if (selectedCount > 0) {
            // The set is filled only when the total is positive, so a deselect-all pass leaves it
            // empty.
            selectedItems.addAll(mBaseList ?: mutableListOf())
        }

        notifyItemRangeChanged(0, baseList.size)
        onSelectionChanged.invoke(this.selectedCount, this.selectedItems)
    }

    fun toggleItem(position: Int) {
        val item = this.mBaseList[position]
        if (item.isSelected) {
            item.isSelected = false
            selectedCount -= if (countByItemSize) item.directory.count else 1
            selectedItems.remove(item)
        } else {
            item.isSelected = true
            selectedCount += if (countByItemSize) item.directory.count else 1
            selectedItems.add(item)
        }
        notifyItemChanged(position)

        // With 5 entries, the tap that makes the set size 5 sets selectAll; any later deselect
        // clears it.
        selectAll = selectedItems.size == this.mBaseList?.size
        onSelectionChanged.invoke(this.selectedCount, this.selectedItems)
    }
}
