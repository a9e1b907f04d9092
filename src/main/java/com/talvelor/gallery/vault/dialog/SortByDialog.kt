/*
 * A bottom sheet for choosing a sort property (name, time, size or type) and an ascending or
 * descending order. isAlbumOrder picks whether it works on albums or files. init reads the saved
 * choices under album- or file-specific keys. setupViews turns those choices into SortItem rows
 * and fills two non-scrolling lists. The listeners built there take each row tap and the cancel
 * and confirm buttons.
 */
package com.talvelor.gallery.vault.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks3.SortByCancelClickListener
import app.ui.callbacks3.SortOrderChangeListener
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryDialogSortByBinding
import com.talvelor.gallery.vault.adapter.SortByAdapter
import app.dispatch3.SortClickListener
import app.listeners.DispatchLambda
import model.SortItem
import app.util.ProtoFactory

class SortByDialog(
    context: Context, @JvmField val isAlbumOrder: Boolean,
    @JvmField val onSortChanged: () -> Unit
) : BaseBottomSheetDialog<GalleryDialogSortByBinding>(context) {

    @JvmField
    val propertyTitles: ArrayList<String>
    @JvmField
    val orderTitles: ArrayList<String>

    @JvmField
    val propertyItems: ArrayList<SortItem>
    @JvmField
    val orderItems: ArrayList<SortItem>

    /**
     * This is a stored property code, not a row index. setupViews maps it onto the four rows.
     */
    @JvmField
    var selectedProperty: Int = 0
    // index into orderTitles, 1 is descending
    @JvmField
    var selectedOrder: Int = 0
    lateinit var mSortPropertyAdapter: SortByAdapter
    lateinit var mSortOrderAdapter: SortByAdapter

    init {
        propertyTitles = arrayListOf(
            context.getString(R.string.gallery_name),
            context.getString(R.string.gallery_time),
            context.getString(R.string.gallery_size),
            context.getString(R.string.gallery_type)
        )
        orderTitles =
            arrayListOf(context.getString(R.string.gallery_ascend), context.getString(R.string.gallery_descend))
        propertyItems = ArrayList()
        orderItems = ArrayList()
        // Album and file sorts use separate keys. With nothing saved, the code is 3, which
        // setupViews marks on row index 2.
        selectedProperty = ProtoFactory.getInt(if (isAlbumOrder) "order_type" else "file_order_type", 3)
        val orderKey = if (isAlbumOrder) "order_desc" else "file_order_desc"
        val mmkv = ProtoFactory.mmkv
        // Falls back to 1 when mmkv is null.
        selectedOrder =
            if (mmkv != null) (if (mmkv.a(orderKey, true)) 1 else 0) else 1
    }
    override fun setupViews() {
        var i = 0
        val size = propertyTitles.size
        // Row 0 matches codes 5 or 1, and the last row (index 3) matches 6 or 4. Rows 1 and 2
        // match codes 2 and 3 through i + 1. For example, code 3 marks only row 2, and a code
        // outside 1..6 leaves every row unselected.
        while (i < size) {
            var selected: Boolean
            if (i == 0) {
                selected = selectedProperty == 5 || selectedProperty == 1
            } else if (i == propertyTitles.size - 1) {
                selected = selectedProperty == 6 || selectedProperty == 4
            } else {
                selected = selectedProperty == i + 1
            }
            val propertyTitle = propertyTitles[i]
            val propertyItem = SortItem(propertyTitle, selected)
            propertyItems.add(propertyItem)
            ++i
        }
        var j = 0
        val size2 = orderTitles.size
        while (j < size2) {
            val orderTitle = orderTitles[j]
            // Exactly one order row is marked, since selectedOrder is only set to 0 or 1.
            val orderItem = SortItem(orderTitle, j == selectedOrder)
            orderItems.add(orderItem)
            ++j
        }
        // The adapters are built here, not in init, so the lateinit fields are unset until
        // setupViews runs.
        mSortPropertyAdapter = SortByAdapter(context, DispatchLambda(this, 2))
        mSortOrderAdapter = SortByAdapter(context) { SortOrderChangeListener(this).invoke(it) }
        // Vertical scrolling is turned off, so each short list stays fixed inside the sheet.
        binding.sortList.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.sortList.setAdapter(mSortPropertyAdapter)
        binding.orderList.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.orderList.setAdapter(mSortOrderAdapter)
        // Rows are handed over only after both lists have their layout manager and adapter.
        mSortPropertyAdapter.refreshAllData(propertyItems)
        mSortOrderAdapter.refreshAllData(orderItems)
        binding.cancelButton.setOnClickListener(SortByCancelClickListener(this))
        binding.confirmButton.setOnClickListener(SortClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
