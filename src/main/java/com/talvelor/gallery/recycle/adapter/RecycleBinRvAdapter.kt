/*
 * Adapts a list of ImageBean entries, header rows and media rows, into the recycle-bin list of
 * RecycleBinActivity. A full bind goes through bindItem, which fills a media row's thumbnail,
 * remaining-days label and icon, then its selection marker, then wires click or touch handling
 * according to selectMode. A bind carrying the "update_select_ui" payload redoes only the
 * selection marker and the handlers, leaving the thumbnail alone. The host sets selectMode and
 * activity, and the listeners written here report to activity through safe calls, so nothing
 * reaches the screen while activity is null.
 */
package com.talvelor.gallery.recycle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryItemRecycleBinBinding
import com.talvelor.gallery.databinding.GalleryItemRecycleBinHeadBinding
import com.talvelor.gallery.recycle.RecycleBinActivity
import drag.ItemDragCallback
import app.analytics2.GestureTouchHandler
import app.recycler.BaseViewHolder
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import listeners.OnItemClickListener
import gallery.bean.ImageBean
import recyclebin.BindingImageTarget
import recyclebin.ItemLongPressCallback
import recyclebin.LongPressAction
import app.util4.ResourceUtil
import app.util6.StringUtils

class RecycleBinRvAdapter(
    context: Context,
    onItemClickListener: OnItemClickListener<ImageBean>?
) : BaseMultiItemVbRecAdapter<ImageBean>(context, onItemClickListener) {

    /**
     * Read each time a row binds, so a change shows on visible rows only after they are bound
     * again, for instance with the "update_select_ui" payload.
     */
    var selectMode: Boolean = false
    var activity: RecycleBinActivity? = null

    /**
     * The long-click listener is attached once per holder, not on each bind. It finds its row
     * through the position tag that every bind rewrites. Holders of other view types, or whose
     * binding fails to cast, come back unchanged.
     */
    override fun childCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder {
        val holder = super.childCreateViewHolder(parent, viewType)
        if (viewType == 0) {
            val typedBinding = holder.castBinding(GalleryItemRecycleBinBinding::class.java) ?: return holder
            typedBinding.rootView.setOnLongClickListener(createLongClickListener())
        }
        return holder
    }

    override fun bindItem(holder: ViewBindingHolder, item: ImageBean, position: Int) {
        // Header entries in the list are ImageBean too.
        val itemData = item
        // viewType is compared against the view-type constants below.
        val itemViewType = holder.viewType

        when (itemViewType) {
            TYPE_HEADER -> {
                updateHeaderView(holder)
            }
            TYPE_ITEM -> {
                val typedBinding = holder.castBinding(GalleryItemRecycleBinBinding::class.java) ?: return
                updateImageDisplay(typedBinding, itemData)
                updateSelectionUi(typedBinding, itemData)

                bindClickAction(typedBinding, itemData, position)
            }
        }
    }

    private fun updateHeaderView(holder: ViewBindingHolder) {
        val typedBinding = holder.castBinding(GalleryItemRecycleBinHeadBinding::class.java) ?: return
        // The fixed 30 here matches the 30-day span counted down in updateDeleteText.
        val text = ResourceUtil.getFormattedString(2131821550, 30.toString())
        val spannedText = StringUtils.fromHtml(text)
        typedBinding.primaryText.text = spannedText
    }

    private fun updateImageDisplay(binding: GalleryItemRecycleBinBinding, item: ImageBean) {
        // Mark shown for video items only
        binding.checkIcon.isVisible = item.imageBean.type == 2
        val displayType = getDisplayType(item)
        updateDeleteText(binding, item)
        updateIconView(binding.iconView, item)
        loadThumbnail(binding, displayType)
    }

    private fun updateDeleteText(binding: GalleryItemRecycleBinBinding, item: ImageBean) {
        // Integer division truncates to whole days. Deleted 3.5 days ago gives 3, so day is 27 and
        // the first string is used. At 29 elapsed days day is 1 and takes the lowercased second
        // string. A deleteTs in the future gives a negative count, which is clamped to 0 and shows
        // 30.
        val ms = System.currentTimeMillis() - item.imageBean.deleteTs
        val days = (ms / 86400000L).toInt()
        // Items stay 30 days in the recycle bin
        val day = 30 - if (days < 0) 0 else days

        val text = if (day > 1) {
            ResourceUtil.getFormattedString(2131822176, day.toString())
        } else {
            val days = ResourceUtil.getFormattedString(2131820826, day.toString())
            days.lowercase()
        }

        binding.nameText.text = text
    }

    private fun updateIconView(iconView: ImageView, item: ImageBean) {
        iconView.isVisible = false
        // The drawable is picked by type: 2, 32, or anything else. The view is still hidden on
        // every bind.
        when (item.imageBean.type) {
            2 -> iconView.setImageResource(2131362545)
            32 -> iconView.setImageResource(2131362492)
            else -> iconView.setImageResource(2131362072)
        }
    }

    /**
     * For type 32 the image source is the second element of pathPair, or an empty string when the
     * pair is null. Every other type uses path. The result is passed straight to Glide.
     */
    private fun getDisplayType(item: ImageBean) : String? {
        val medium = item.imageBean
        return if (medium.type == 32) {
            val pathPair = medium.pathPair
            if (pathPair != null) pathPair.second else ""
        } else {
            medium.path
        }
    }

    private fun loadThumbnail(binding: GalleryItemRecycleBinBinding, displayType: String?) {
        // Glide.with(mContext) ties the request to that context's lifecycle. When the load fails,
        // the drawable given to error is shown.
        Glide.with(mContext)
            .load(displayType)
            .error(2131362244)
            .listener(BindingImageTarget(binding))
            .into(binding.thumbnailImage)
    }

    private fun updateSelectionUi(binding: GalleryItemRecycleBinBinding, item: ImageBean) {
        val isSelectMode = this.selectMode

        val visibility = if (isSelectMode) View.VISIBLE else View.GONE
        binding.menuIcon.visibility = visibility
        // The selected state mirrors item.isSelect only as of this bind, so changing isSelect
        // needs a rebind to show.
        binding.menuIcon.isSelected = item.isSelect
    }

    private fun bindClickAction(
        binding: GalleryItemRecycleBinBinding,
        item: ImageBean,
        position: Int
    ) {
        // These tags are what the long-click listener from childCreateViewHolder reads to find its
        // row.
        binding.rootView.setTag(R.id.adapterPositionId, position)
        binding.menuIcon.setTag(R.id.adapterPositionId, position)

        // In select mode the touch handler takes the gestures and the click listener is cleared.
        // Otherwise the touch handler is removed and ItemClickAction fires with the position
        // captured at this bind.
        if (selectMode) {
            val handler = GestureTouchHandler(item, position)
            handler.longPressListener = ItemDragCallback(this)
            handler.bind(binding.rootView, mContext, LongPressAction(this))
            handler.longPressEnabled = true

            binding.rootView.setOnTouchListener(handler)
            binding.rootView.setOnClickListener(null)
        } else {
            binding.rootView.setOnTouchListener(null)
            binding.rootView.setOnClickListener(
                ItemClickAction(this, item, position)
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind, which the base adapter handles.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Any other payload, or a holder that is not a ViewBindingHolder, falls through to the
        // base adapter.
        if (payloads.contains("update_select_ui")) {
            if (holder is ViewBindingHolder) {
                val currentBinding = holder as ViewBindingHolder

                // Only the media items (view type 0) have a selection state
                if (currentBinding.viewType == 0) {

                    // Indexed by the bind position handed in, which must be within mBaseList.
                    val item = mBaseList[position] as ImageBean
                    val typedBinding = currentBinding.castBinding(GalleryItemRecycleBinBinding::class.java) ?: return

                    updateSelectionUi(typedBinding, item)

                    val rootView = typedBinding.rootView
                    rootView.setTag(R.id.adapterPositionId, position)
                    typedBinding.menuIcon.setTag(R.id.adapterPositionId, position)
                    if (selectMode) {
                        // Here, unlike bindClickAction, the callbacks read bindingAdapterPosition
                        // again when the gesture fires and fetch the item anew. A row that moved
                        // since binding therefore reports its current entry, and NO_POSITION,
                        // which means the holder is no longer bound, drops the event.
                        val handler = GestureTouchHandler(item, holder.bindingAdapterPosition)
                        handler.longPressListener = ItemLongPressCallback(this)
                        handler.bind(rootView, mContext) { action, _ ->
                            val adapterPosition = holder.bindingAdapterPosition
                            if (adapterPosition != RecyclerView.NO_POSITION) {
                                val current = mBaseList[adapterPosition] as ImageBean
                                // An action of 1 is sent as a plain item click. Any other value is
                                // sent as a selection click.
                                if (action == 1) {
                                    activity?.onItemClick(current, adapterPosition)
                                } else {
                                    activity?.onItemSelectClick(current, adapterPosition)
                                }
                            }
                        }
                        handler.longPressEnabled = true
                        rootView.setOnTouchListener(handler)
                        rootView.setOnClickListener(null)
                    } else {
                        rootView.setOnTouchListener(null)
                        rootView.setOnClickListener {
                            val adapterPosition = holder.bindingAdapterPosition
                            if (adapterPosition != RecyclerView.NO_POSITION) {
                                activity?.onItemClick(mBaseList[adapterPosition] as ImageBean, adapterPosition)
                            }
                        }
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun createLongClickListener() =
        View.OnLongClickListener { view ->
            if (activity == null) return@OnLongClickListener false

            // A missing or non-Int tag returns false, leaving the long press unconsumed. The range
            // check keeps a stale tag from indexing past a list that has shrunk since the last
            // bind.
            val position = view.getTag(R.id.adapterPositionId) as? Int ?: return@OnLongClickListener false
            if (position in 0 until this.itemCount) {
                activity?.onItemLongClick(mBaseList[position] as ImageBean, position)
                true
            } else {
                false
            }
        }

    /**
     * Keeps the item and position from the bind that created it, and reports those values until
     * the row is bound again.
     */
    private class ItemClickAction(
        private val adapter: RecycleBinRvAdapter,
        private val item: ImageBean,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            adapter.activity?.onItemClick(item, position)
        }
    }

    /**
     * TYPE_ITEM has the same value as the literal 0 that childCreateViewHolder and
     * onBindViewHolder compare against.
     */
    private companion object {
        const val TYPE_HEADER = 1010
        const val TYPE_ITEM = 0
    }
}
