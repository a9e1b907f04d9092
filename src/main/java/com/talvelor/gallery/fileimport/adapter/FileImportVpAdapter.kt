/*
 * Backs a pager whose pages are string names, each holding a three-column RecyclerView of import
 * entries. Page 0 lists allItems, and every other page lists the dataMap entry for its name. The
 * first bind of a position creates a FileImportNewAdapter with click, selection and refresh
 * callbacks, plus a DragSelectTouchListener. Both are cached in SparseArrays keyed by position and
 * reused later, so a page keeps its adapter when its view is recycled. refreshData stores the new
 * lists, then either replaces the page names or pushes entries into the cached adapters.
 */
package com.talvelor.gallery.fileimport.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ch.ImportItem
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.gallery.databinding.GalleryPageFileImportBinding
import com.talvelor.gallery.databinding.GalleryViewImportEmptyBinding
import dh.BindingHolder
import jm.ScreenUtils
import ph.DragItemTouchHelper
import ph.DragSelectTouchListener
import qk.GridSpacingDecoration
import qk.PageDragCallback
import qk.PageFastScrollListener
import qk.PageItemClickCallback
import qk.PageRefreshCallback
import qk.PageRetryClickListener
import qk.PageSelectionCallback
import qk.PageSpanLookup

class FileImportVpAdapter(
    context: Context,
    val onPageChange: (Int, Int, Int, Boolean) -> Unit,
) : BaseViewBindRecycleAdapter<String, GalleryPageFileImportBinding>(context) {
    val tabWidth = ScreenUtils.getDisplayWidth(mContext)
    /**
     * Keyed by page position and never emptied here, so a position keeps its adapter across
     * rebinds and refreshes.
     */
    val pagerAdapters: SparseArray<FileImportNewAdapter> = SparseArray()
    val touchListeners = SparseArray<DragSelectTouchListener>()
    val selectedItems = HashSet<ImportItem>()

    var allItems: List<ImportItem> = emptyList()
    var dataMap: Map<String, List<ImportItem>> = emptyMap()
    /**
     * Rebuilt by refreshData, so names ["a", "b"] map a to 0 and b to 1.
     */
    val itemPositions = HashMap<String, Int>()

    override fun onBindViewHolder(
        holder: BindingHolder<GalleryPageFileImportBinding>?,
        `object`: Any?,
        position: Int,
    ) {
        val item = `object` as String?

        val androidFilesAdapter = pagerAdapters.get(position)
        // Only the first bind of a position creates its adapter, drag listener, refresh callback
        // and empty view.
        if (androidFilesAdapter == null) {
            touchListeners.put(
                position, DragSelectTouchListener().apply {
                    itemHelper = DragItemTouchHelper(
                        PageDragCallback(position, this@FileImportVpAdapter)
                    ).apply {
                        mode = 1
                    }
                })

            pagerAdapters.put(
                position, FileImportNewAdapter(
                    mContext,
                    PageItemClickCallback(position, this@FileImportVpAdapter),
                    PageSelectionCallback(position, this@FileImportVpAdapter)
                )
            )

            pagerAdapters.get(position)?.pageRefreshCallback =
                PageRefreshCallback(position, this@FileImportVpAdapter)


            // Inflated with no parent and handed to the page adapter through setEmptyView.
            val emptyDataView = GalleryViewImportEmptyBinding
                .inflate(LayoutInflater.from(mContext), null, false)
            pagerAdapters[position]?.setEmptyView(emptyDataView.root)
        }

        touchListeners.get(position)?.apply {
            // Removing every page's listener before adding keeps a reused RecyclerView from keeping
            // the listener of the page it showed before, or registering this one twice.
            for (i in 0 until touchListeners.size()) {
                holder?.binding?.recyclerView?.removeOnItemTouchListener(touchListeners.valueAt(i))
            }
            holder?.binding?.recyclerView?.addOnItemTouchListener(this)
        }

        // The pager page's own emptyView starts hidden on every bind.
        holder?.binding?.emptyView?.visibility = View.GONE
        holder?.binding.apply {
            val listener =
                PageFastScrollListener(
                    holder,
                    this@FileImportVpAdapter
                )
            this?.recyclerView?.setOnFastScrollStateChangeListener(listener)

            this?.emptyView?.setOnClickListener(
                PageRetryClickListener(
                    this@FileImportVpAdapter,
                    position,
                    holder
                )
            )

            this?.recyclerView?.apply {
                val spanCount = 3
                // A new manager is built on every bind so that the span lookup belongs to this
                // position, not to the page the reused view showed before.
                layoutManager = GridLayoutManager(mContext, spanCount).apply {
                    spanSizeLookup =
                        PageSpanLookup(
                            position,
                            this@FileImportVpAdapter
                        )
                }

                // Decorations stay on a reused RecyclerView, so adding one only when none exist
                // keeps the spacing from stacking.
                if (this.itemDecorationCount == 0) {
                    addItemDecoration(
                        GridSpacingDecoration(),
                    )
                }
            }

            this?.recyclerView?.adapter = pagerAdapters.get(position)

            // Other pages look up entries by page name and get an empty list when the name has no
            // entry.
            if (position == 0) {
                pagerAdapters[position]?.refreshAllData(allItems)
            } else {
                pagerAdapters[position]?.refreshAllData(dataMap[item] ?: emptyList())
            }
        }
    }

    fun refreshData(
        allData: List<ImportItem>,
        dataMap: HashMap<String, List<ImportItem>>,
        data: ArrayList<String>
    ) {
        allItems = allData
        this@FileImportVpAdapter.dataMap = dataMap

        // Cleared first so that names dropped from data lose their index.
        itemPositions.clear()
        data.forEachIndexed { index, pathName ->
            itemPositions[pathName] = index
        }

        // If the page names are unchanged, only the cached page adapters are refreshed and the
        // outer list stays as it is. Otherwise the whole page list is replaced.
        val isNewData = this.baseList != data
        if (isNewData) {
            refreshAllData(data)
        } else {
            for (i in 0 until pagerAdapters.size()) {
                val position = pagerAdapters.keyAt(i)
                val adapter = pagerAdapters.valueAt(i)

                if (position == 0) {
                    adapter.refreshAllData(allData)
                } else {
                    // Positions cached from an earlier, longer page list can fall outside data,
                    // and those adapters get an empty list.
                    val pathName = if (position in data.indices) data[position] else null
                    adapter.refreshAllData(dataMap[pathName] ?: emptyList())
                }
            }
        }
    }
}
