/*
 * Adapts image beans into cells for the import screen and keeps a set of selected beans in step
 * with each bean's isSelect flag. bindItem draws a cell and wires its touch handling: long presses
 * go to the host activity, and clicks go to a listener that holds this adapter. toggleItem and
 * toggleSelectAll change the selection, notify the view, and report the result of selectionState.
 * refreshAllData rebuilds the set from the flags on the new list, so the count-based state check
 * stays correct.
 */
package com.talvelor.gallery.fileimport.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gallery.bean.ImageBean
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryItemSubBinding
import com.talvelor.gallery.fileimport.FileImportBOrCActivity
import app.lock.listeners.HapticUtils as DimenUtils
import app.analytics2.GestureTouchHandler
import app.gallery.preview.FileImportItemClickListener
import app.gallery.preview.SubItemImageLoadListener
import app.recycler.BaseViewHolder
import app.recycler.GenericViewHolder
import gallery.ui.ImageSelectionHandler
import app.util6.DateFormats
import app.util6.ScreenUtils

class FileImportNewAdapter(
    activity: FileImportBOrCActivity,
    val host: FileImportBOrCActivity,
    val itemSelectListener: ImageSelectionHandler,
) : BaseViewBindRecycleAdapter<ImageBean, GalleryItemSubBinding>(activity), FastScrollRecyclerView.a_2<BaseViewHolder> {

    /**
     * Only toggleSelectAll invokes this, passing the new state and every item in the list.
     */
    var selectionListener: ((state: Int, selectedItems: Set<ImageBean>?) -> Unit)? = null

    /**
     * Must hold exactly the list items whose isSelect is true, because selectionState compares
     * only the size of this set with the list size.
     */
    val selectedItems = hashSetOf<ImageBean>()

    /**
     * Computed once at construction. With a 1080 px screen, 44 px padding and 8 px spacing, it
     * gives (1036 / 3.0 + 8) * 124 / 110 = 398.3, which is truncated to 398.
     */
    val columnWidth: Int = run {
        val screenWidth = ScreenUtils.getScreenRealWidth(activity)
        val leftPadding = DimenUtils.scaledDimension(R.dimen.guide_line_40, 44f, 0.5f).toInt()
        val spacing = DimenUtils.scaledDimension(R.dimen.guide_line_40, 8f, 0.5f).toInt()
        (((screenWidth - leftPadding) / 3.0f + spacing) * 124 / 110).toInt()
    }

    /**
     * Returns the same columnWidth for every holder and view type.
     */
    override fun c(
        recyclerView: RecyclerView?,
        holder: BaseViewHolder?,
        viewType: Int,
    ): Int = columnWidth

    override fun bindItem(
        holder: GenericViewHolder<GalleryItemSubBinding>,
        item: ImageBean?,
        position: Int,
    ) {
        val imageBean = item
        val binding = holder?.binding as GalleryItemSubBinding?
        if (holder != null && binding != null && imageBean != null) {
            with(binding) {
                badgeIcon.visibility = View.VISIBLE
                badgeIcon.isSelected = imageBean.isSelect

                val context = this@FileImportNewAdapter.mContext
                val size = context.resources.getDimensionPixelSize(R.dimen.dp70)
                iconView.layoutParams.height = size
                iconView.layoutParams.width = size
                val itemType = imageBean.imageBean.type
                // Type 2 shows the formatted duration, type 32 shows the file name, and other
                // types hide the title.
                titleText.apply {
                    when (itemType) {
                        2 -> {
                            visibility = View.VISIBLE
                            text = DateFormats.formatDuration(imageBean.imageBean.duration, false)
                        }

                        32 -> {
                            visibility = View.VISIBLE
                            text = imageBean.imageBean.fileName
                        }

                        else -> {
                            visibility = View.GONE
                        }
                    }
                }
                iconView.setImageResource(
                    when (itemType) {
                        2 -> R.drawable.icon_mark_ic_camera
                        32 -> R.drawable.icon_mark_ic_audio
                        else -> R.drawable.mark_image
                    }
                )
                iconView.visibility = View.GONE
                val requestManager = Glide.with(context)
                // Audio items show the cover from the paired entry instead of their own path
                val path = if (imageBean.imageBean.type == 32) {
                    imageBean.imageBean.pathPair?.second
                } else {
                    imageBean.imageBean.path
                }
                requestManager.load(path).error(R.drawable.error_ic_video)
                    .listener(SubItemImageLoadListener(holder))
                    .into(thumbnailImage)
                // A new handler is built on every bind and replaces the root view's touch
                // listener, so a recycled cell reacts for its current bean and position.
                val touchHandler = GestureTouchHandler(imageBean, position).apply {
                    longPressListener = host
                    longPressEnabled = true
                }
                val clickListener = FileImportItemClickListener(this@FileImportNewAdapter, imageBean)
                val rootView = binding.rootView
                touchHandler.bind(rootView, context, clickListener)
                rootView.setOnTouchListener(touchHandler)
            }
        }
    }

    /**
     * Position must be a valid index into mBaseList. The select_changed payload lets
     * onBindViewHolder refresh only the badge, so the thumbnail is not reloaded.
     */
    fun toggleItem(position: Int) {
        val item = mBaseList[position]
        if (item.isSelect) {
            item.isSelect = false
            selectedItems.remove(item)
        } else {
            item.isSelect = true
            selectedItems.add(item)
        }
        notifyItemChanged(position, "select_changed")
        val state = selectionState()
        itemSelectListener.invoke(state, item)
    }

    /**
     * When all items are selected, this deselects all of them; any other state, including an empty
     * list, selects all. For example, with three items and one selected, state 0 leads to all
     * three being flagged and state 1 being reported.
     */
    fun toggleSelectAll() {
        val state = selectionState()
        if (state == 1) {
            selectedItems.clear()
            mBaseList?.forEach {
                if (it.isSelect) {
                    it.isSelect = false
                }
            }
            notifyItemRangeChanged(0,baseList.size)
        } else {
            mBaseList?.forEach {
                if (!it.isSelect)
                    it.isSelect = true
            }
            selectedItems.addAll(mBaseList)
            notifyItemRangeChanged(0, baseList.size)
        }
        selectionListener?.invoke(
            selectionState(),
            mBaseList?.toHashSet() ?: hashSetOf(),
        )
    }

    // 2: no items, 1: all items selected, 0: otherwise
    fun selectionState(): Int = when {
        mBaseList.isNullOrEmpty() -> 2
        else -> {
            when (selectedItems.size) {
                mBaseList.size -> 1
                else -> 0
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only a select_changed payload takes the badge-only path, and getOrNull skips positions
        // no longer in the list. An empty or different payload falls through to a full bind.
        if (!payloads.isNullOrEmpty() && payloads.contains("select_changed")) {
            val item = mBaseList.getOrNull(position)
            if (item != null && holder is GenericViewHolder<*>) {
                val binding = holder.binding as? GalleryItemSubBinding
                binding?.badgeIcon?.isSelected = item.isSelect
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Selection is rebuilt from the flags already on the incoming beans, then reported with a null
     * item because no single item changed.
     */
    override fun refreshAllData(items: List<ImageBean>?) {
        super.refreshAllData(items)
        selectedItems.also {
            it.clear()
            mBaseList?.forEach { item ->
                if (item.isSelect) {
                    it.add(item)
                }
            }
        }
        val state = selectionState()
        itemSelectListener.invoke(state, null)
    }
}
