/*
 * Binds each item of one junk group to a child row: its selection mark, name, formatted size, icon
 * and a click listener. It also sets the row's bottom padding from the row's place in its group
 * and the group's index.
 */
package com.talvelor.clean.removejunk.adapter

import android.content.Context
import app.adapter.click.JunkChildClickListener
import app.adapter.click.JunkAppViewHolder
import app.device.formatSizeText
import app.listing.ListItem
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.clean.databinding.CleanItemJunkAppChildBinding

class CacheFileAdapter(
    context: Context,
    private val groupIndex: Int,
    private val groupLastIndex: Int,
    private val itemClickListener: JunkAppViewHolder
) : BaseViewBindRecycleAdapter<ListItem, CleanItemJunkAppChildBinding>(context) {
    override fun bindItem(
        holder: GenericViewHolder<CleanItemJunkAppChildBinding>,
        listItem: ListItem?,
        position: Int
    ) {
        // A null item leaves the recycled row unchanged.
        listItem?.let { item ->
            val binding = holder.binding
            // Only state 1 shows as selected; any other value clears the mark.
            binding.imageSeleted.isSelected = item.state == 1
            binding.textApkName.text = item.key
            val readableFileSize = formatSizeText(item.size)
            binding.textApkSize.text = readableFileSize
            binding.imageAppIcon.setImageDrawable(item.icon)
            holder.itemView.setOnClickListener(
                JunkChildClickListener(
                    item,
                    binding,
                    itemClickListener,
                    holder
                )
            )
            // Left, top and right padding are kept, and the bottom padding is set on every bind,
            // so a recycled row never keeps the padding from its earlier position.
            val paddingLeft = binding.rootView.paddingLeft
            val paddingTop = binding.rootView.paddingTop
            val paddingRight = binding.rootView.paddingRight
            // Example with itemCount 5: position 4 with groupIndex 3 and groupLastIndex 2 takes
            // the first dimension, position 4 with any other pair takes the second, and positions
            // 0 to 3 take the third.
            val paddingId =
                if (position == itemCount - 1 && groupIndex - 1 == groupLastIndex) {
                    2131100198
                } else if (position == itemCount - 1) {
                    2131100419
                } else {
                    2131100351
                }
            val paddingBottom = ResourceUtil.getDimensionPixelSize(paddingId)
            binding.rootView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

}
