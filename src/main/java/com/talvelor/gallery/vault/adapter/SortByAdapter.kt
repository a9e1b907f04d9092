/*
 * Lists sort options, drawing each label with the selected or unselected text size and color and
 * setting the check icon to match. Each SortItem's isSelected flag holds the choice. bindItem
 * records a selected item's position in selectedPosition. selectItem moves the flag from there to
 * the tapped option, refreshes both rows and passes the new position to onSortSelected.
 */
package com.talvelor.gallery.vault.adapter

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import app.recycler.GenericViewHolder
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.gallery.databinding.GalleryItemSingleCheckBinding
import listener.SortClickListener
import model.SortItem

/**
 * Adapter for displaying a list of sort options (label + selection marker).
 */
class SortByAdapter(
    val context: Context,
    val onSortSelected: (Int) -> Unit
) : BaseViewBindRecycleAdapter<SortItem, GalleryItemSingleCheckBinding>(context) {

    /**
     * Stays NO_POSITION until a selected item has been bound; if several items are flagged, the
     * last one bound wins.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun bindItem(holder: GenericViewHolder<GalleryItemSingleCheckBinding>, item: SortItem?, position: Int) {
        val sortItem: SortItem = item ?: return
        val binding: GalleryItemSingleCheckBinding = holder.binding ?: return
        binding.labelText.text = sortItem.label

        if (sortItem.isSelected) {
            selectedPosition = position
            binding.checkIcon.isSelected = true
            // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX.
            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(2131100970));
            binding.labelText.setTextColor(context.getColor(2131165310));
        } else {
            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(2131100968));
            binding.labelText.setTextColor(context.getColor(2131165333));
            binding.checkIcon.isSelected = false
        }

        val clickListener = SortClickListener(
            this, position,
            sortItem
        )
        binding.rootView.setOnClickListener(clickListener)
    }

    companion object {
        /**
         * Moves the selection to the tapped option and reports its position.
         */
        @JvmStatic
        fun SortByAdapter.selectItem(position: Int, sortItem: SortItem) {
            // Tapping the current option changes nothing and fires no callback; selectedPosition
            // must already hold a bound selected row.
            if (selectedPosition != position) {
                val previousSelected = mBaseList!![selectedPosition]
                previousSelected.isSelected = false
                notifyItemChanged(selectedPosition)

                sortItem.isSelected = true
                selectedPosition = position
                notifyItemChanged(selectedPosition)
                onSortSelected.invoke(selectedPosition)
            }
        }
    }


}
