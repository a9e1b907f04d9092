/*
 * Turns a flat list of ImageBean rows into a list of day header rows and image rows, and gives the
 * fast-scroll view section names and per-type row heights. Header rows (type -1) show the day
 * label and a day-level check icon. Image rows (type 1) load a thumbnail with Glide, show the
 * formatted file size and carry a per-file check. Image row height is computed once at
 * construction and reused by getItemHeight, so the fast scroller gets a height without binding a
 * row. Check clicks go to DayCheckClickListener and FileCheckClickListener, each given this
 * adapter and the bound position.
 */
package com.talvelor.clean.other.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gallery.bean.ImageBean
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView
import com.talvelor.clean.databinding.CleanItemOtherFileDealImageBinding
import com.talvelor.clean.databinding.CleanItemOtherFileDealTitleBinding
import com.talvelor.clean.other.OtherFileDealActivity
import app.clean.other.FileDealCallbacks
import app.clean.other.OtherFileDealSupplier
import app.device.formatSizeText
import app.recycler.BaseViewHolder
import listeners.OnItemClickListener
import app.recycler.ViewBindingHolder
import app.util6.ScreenUtils
import clean.other.select.FileCheckClickListener
import clean.other.select.DayCheckClickListener
import selection.ThumbnailLoadListener
import app.lock.listeners.HapticUtils

/**
 * 图片浏览
 */
class OtherFileDealRvAdapter(activity: OtherFileDealActivity, callbacks: FileDealCallbacks) :
    BaseMultiItemVbRecAdapter<ImageBean>(
        activity,
        callbacks as OnItemClickListener<ImageBean>
    ), FastScrollRecyclerView.SectionNameProvider, FastScrollRecyclerView.ItemHeightProvider {

    var selectListener: OtherFileDealSupplier? = null
    /**
     * Pixel height of every image row, fixed at construction and not recomputed later.
     */
    val imageHeight: Int

    init {
        registerItemType(-1, CleanItemOtherFileDealTitleBinding::class.java)
        registerItemType(1, CleanItemOtherFileDealImageBinding::class.java)

        // Usable width is the real screen width minus a scaled inset. The image width on the next
        // line is a third of that plus a scaled extra.
        val bunAppWidth = ScreenUtils.getScreenRealWidth(mContext) - (HapticUtils.scaledDimension(com.gzy.resutil.R.dimen.unit_36, 44f, 0.5f)).toInt()
        val bunImageWidth = (bunAppWidth / 3 + (HapticUtils.scaledDimension(com.gzy.resutil.R.dimen.unit_36, 8f, 0.5f)).toInt())
        // Height keeps a 110:124 width-to-height ratio. For example, an image width of 330 px
        // gives 330 / 110 * 124 = 372 px, truncated to Int.
        val bunHeight = (bunImageWidth / 110f * 124).toInt()
        imageHeight = bunHeight
    }

    /**
     * Returns the day label of the row at position as fast-scroll text. Header and image rows of
     * one day hold the same MediumBean, so both yield that day. An out-of-range position returns
     * an empty string.
     */
    override fun getSectionName(position: Int): String {
        var lastModifiedDay = ""
        if (position in 0..<getBaseList().size) {
            lastModifiedDay = (getBaseList()[position] as ImageBean).imageBean.lastModifiedDay
        }
        return lastModifiedDay
    }

    override fun getItemHeight(
        parent: RecyclerView,
        holder: RecyclerView.ViewHolder?,
        viewType: Int
    ): Int {
        // Image rows always report imageHeight. Header rows get the smaller scaled height only
        // when bound at adapter position 0, and the larger one otherwise. A null holder also falls
        // through to the larger header height.
        val baseHolder = holder as BaseViewHolder?
        return if (viewType == 1) imageHeight else if (baseHolder != null && baseHolder.adapterPosition == 0) (HapticUtils.scaledDimension(
            com.gzy.resutil.R.dimen.unit_36,
            43f,
            0.5f
        )).toInt() else (HapticUtils.scaledDimension(
            com.gzy.resutil.R.dimen.unit_36,
            45f,
            0.5f
        )).toInt()
    }

    override fun bindItem(holder: ViewBindingHolder, item: ImageBean, position: Int) {
        val dealItem = item
        // Only viewType -1 or 1 binds anything. Any other value leaves the holder as it was.
        when (holder.viewType) {
            -1 -> {
                val binding = holder.castBinding(CleanItemOtherFileDealTitleBinding::class.java)
                if (binding != null) {
                    binding.titleText.setText(dealItem.imageBean.lastModifiedDay)
                    val isSelect = dealItem.isSelect
                    binding.iconImage.isSelected = isSelect
                    binding.iconImage.setOnClickListener(DayCheckClickListener(this, position))
                }
            }

            1 -> {
                val binding =
                    holder.castBinding(CleanItemOtherFileDealImageBinding::class.java)
                if (binding != null) {
                    val isSelect = dealItem.isSelect
                    binding.removeImage.isSelected = isSelect
                    binding.removeImage.setOnClickListener(
                        FileCheckClickListener(this, position)
                    )
                    // The check overlay is always hidden here, and selection on image rows shows
                    // through removeImage instead.
                    binding.checkImage.visibility = View.GONE
                    Glide.with(binding.thumbnailImage)
                        .load(dealItem.imageBean.path)
                        .listener(ThumbnailLoadListener(binding))
                        .into(binding.thumbnailImage)
                    // The text under a thumbnail is the formatted file size, not a file name.
                    val info = formatSizeText(dealItem.imageBean.fileSize)
                    binding.nameText.text = info
                }
            }
        }
    }
}
