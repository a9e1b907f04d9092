/*
 * Binds ImageBean items into two layouts, GalleryItemSubBinding as view type 4 and
 * GalleryItemSubLinearBinding as view type 8, and loads their thumbnails with Glide. selectType
 * decides how input works: 1 routes touches through a GestureTouchHandler that shows a selection
 * badge, and any other value uses plain click and long-click listeners. A full bind goes through
 * bindItem. A rebind with the "update_select_ui" payload only refreshes the badge and the three
 * listeners and leaves the thumbnail and texts as they were. The companion helpers send a tap
 * either to toggleItem or to openFileDetails, which may report analytics and then starts
 * FileDetailsActivity.
 */
package com.talvelor.gallery.vault.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import android.content.Context
import android.view.View
import app.analytics2.GestureTouchHandler
import app.analytics2.LockReporter
import app.dragselect.ItemBinder
import app.recycler.BaseViewHolder
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import app.util4.ResourceUtil
import app.util6.DateFormats
import app.util6.DensityUtils
import app.util6.FileConstants
import app.util6.ScreenUtils
import app.util6.StringUtils
import com.talvelor.gallery.databinding.GalleryItemSubBinding
import com.talvelor.gallery.databinding.GalleryItemSubLinearBinding
import com.talvelor.gallery.details.FileDetailsActivity
import gallery.bean.ImageBean
import java.io.File
import lorsario.SubThumbnailListener
import lorsario.ThumbnailLoadListener
import lorsario.VaultActionListener
import listeners.VaultItemClickListener
import listeners.VaultItemLongClickListener
import listeners.VaultItemClickListener as VaultLinearItemClickListener
import listeners.VaultItemLongClickListener as VaultLinearItemLongClickListener
import lorsario.VaultSubActionListener
import lorsario.VaultSubClickListener
import listeners.VaultSubGridClickListener
import listeners.VaultSubGridLongClickListener
import listeners.VaultSubGridClickListener as VaultSubLinearClickListener
import listeners.VaultSubGridLongClickListener as VaultSubLinearLongClickListener
import lorsario.VaultSubSelectListener

/**
 * selectionTracker may be null. Both bind paths hand it to each GestureTouchHandler as its
 * long-press listener, while onSelectionChanged goes straight to the base class.
 */
class VaultSubAdapter(mContext: Context, @JvmField val selectionTracker: ItemBinder<ImageBean>?, onSelectionChanged: ((Int, HashSet<ImageBean>) -> Unit)?) : AbstractVaultAdapter(mContext, onSelectionChanged) {

    /**
     * bindItem and the payload path branch on viewType equal to 4 or 8, so these ids must
     * match those branches.
     */
    init {
        registerItemType(4, GalleryItemSubBinding::class.java)
        registerItemType(8, GalleryItemSubLinearBinding::class.java)
    }

    /**
     * Does the full bind for one holder: input handling for the current selectType, the type icon
     * and caption, and a Glide thumbnail, plus name and size text for view type 8. Every listener
     * is set or cleared explicitly because a recycled holder may carry listeners from the other
     * mode.
     */
    override fun bindItem(vholder: ViewBindingHolder, baseItem: ImageBean?, pos: Int) {
        // A null item leaves the recycled holder showing its previous content.
        val item = baseItem ?: return
        val ctx = mContext
        val tracker = selectionTracker

        when {
            vholder != null && vholder.viewType == 4 -> {
                val binding = vholder.castBinding(GalleryItemSubBinding::class.java)
                // In selection mode the click and long-click listeners are nulled so they can't
                // fire alongside the touch handler. The other branch nulls the touch listener so a
                // handler left from an earlier selection-mode bind stops intercepting.
                if (selectType == 1) {
                    binding.badgeIcon.visibility = View.VISIBLE
                    binding.badgeIcon.isSelected = item.isSelect
                    val handler = GestureTouchHandler(item, pos)
                    handler.longPressListener = tracker
                    handler.longPressEnabled = true
                    handler.wideZone = true
                    val listener = VaultSubClickListener(this, item, binding)
                    val root = binding.rootView
                    handler.bind(root, ctx, listener)
                    root.setOnTouchListener(handler)
                    root.setOnLongClickListener(null)
                    root.setOnClickListener(null)
                } else {
                    binding.badgeIcon.visibility = View.GONE
                    val root = binding.rootView
                    root.setOnTouchListener(null)
                    // These listeners capture the item and the bind-time pos. The payload path
                    // instead hands over the holder itself.
                    root.setOnClickListener(VaultItemClickListener(this, item, pos))
                    root.setOnLongClickListener(VaultItemLongClickListener(this, pos))
                }

                val screenWidth = ScreenUtils.getScreenWidth(ctx)
                val margin = DensityUtils.dp2px(ctx.resources.getDimension(2131100338))
                // Integer division, e.g. a 1080 px screen with a 60 px margin gives (1080 - 60) /
                // 3 = 340, which becomes a 300 px thumbnail request below.
                val colSpacing = (screenWidth - margin) / 3

                val iconSize = ctx.resources.getDimensionPixelSize(2131100352)
                binding.iconView.layoutParams.height = iconSize
                binding.iconView.layoutParams.width = iconSize

                val mediaType = item.imageBean.type
                var badgeIcon: Int
                val titleText = binding.titleText
                // Type 2 shows the formatted duration and type 32 shows the file name in
                // titleText. Any other type hides titleText so a recycled cell does not keep old
                // text.
                if (mediaType == 2) {
                    titleText.visibility = View.VISIBLE
                    val formattedTime = DateFormats.formatDate(item.imageBean.duration, false)
                    titleText.text = formattedTime
                    badgeIcon = 2131362545
                } else if (mediaType == 32) {
                    titleText.visibility = View.VISIBLE
                    val mimeLabel = item.imageBean.fileName
                    titleText.text = mimeLabel
                    badgeIcon = 2131362492
                } else {
                    titleText.visibility = View.GONE
                    badgeIcon = 2131362072
                }

                val iconView = binding.iconView
                iconView.setImageResource(badgeIcon)

                val bean = item.imageBean
                // Type 32 loads from the second element of pathPair instead of path, and a null
                // pair gives a null load target.
                val resourcePath: String? = if (bean.type == 32) {
                    val pair = bean.pathPair
                    pair?.second
                } else {
                    bean.path
                }

                iconView.visibility = View.GONE
                // Round the thumbnail size down to a multiple of 100 px
                val sizeCap = colSpacing - (colSpacing % 100)
                // The signature keys Glide's cache on StringUtils.getFileCacheKey of the path, and
                // lock() makes the options immutable once built.
                val glideOpts = RequestOptions()
                    .signature(ObjectKey(StringUtils.getFileCacheKey(resourcePath)))
                    .override(sizeCap, sizeCap)
                    .lock()

                // One drawable serves as both placeholder and error image. SubThumbnailListener
                // receives the load callbacks together with the binding.
                Glide.with(ctx).load(resourcePath)
                    .placeholder(2131362244)
                    .error(2131362244)
                    .apply(glideOpts)
                    .listener(SubThumbnailListener(binding))
                    .into(binding.thumbnailImage)
            }

            // Same mode switching as view type 4, but with wideZone false and VaultActionListener.
            // This branch also fills the name and size texts.
            vholder != null && vholder.viewType == 8 -> {
                val binding = vholder.castBinding(GalleryItemSubLinearBinding::class.java)
                if (selectType == 1) {
                    binding.badgeIcon.visibility = View.VISIBLE
                    binding.badgeIcon.isSelected = item.isSelect
                    val handler = GestureTouchHandler(item, pos)
                    handler.longPressListener = tracker
                    handler.longPressEnabled = true
                    handler.wideZone = false
                    val listener = VaultActionListener(this, item)
                    val root = binding.rootView
                    handler.bind(root, ctx, listener)
                    root.setOnTouchListener(handler)
                    root.setOnLongClickListener(null)
                    root.setOnClickListener(null)
                } else {
                    binding.badgeIcon.visibility = View.GONE
                    val root = binding.rootView
                    root.setOnTouchListener(null)
                    root.setOnClickListener(VaultLinearItemClickListener(this, item, pos))
                    root.setOnLongClickListener(VaultLinearItemLongClickListener(this, pos))
                }

                val screenWidth = ScreenUtils.getScreenWidth(ctx)
                val margin = DensityUtils.dp2px(ctx.resources.getDimension(2131100338))
                val colWidth = (screenWidth - margin) / 3

                val type = item.imageBean.type
                val iconSrc: Int
                if (type == 2) {
                    binding.titleText.visibility = View.VISIBLE
                    val duration = DateFormats.formatDate(item.imageBean.duration, false)
                    binding.titleText.text = duration
                    iconSrc = 2131362545
                } else if (type == 32) {
                    binding.titleText.visibility = View.GONE
                    iconSrc = 2131362492
                } else {
                    binding.titleText.visibility = View.GONE
                    iconSrc = 2131362072
                }
                binding.iconView.setImageResource(iconSrc)

                val img = item.imageBean
                val thumbUri: String? = if (img.type == 32) {
                    img.pathPair?.second
                } else {
                    img.path
                }

                binding.iconView.visibility = View.GONE
                // Same rounding as the other branch, e.g. colWidth 346 becomes 346 - 46 = 300.
                val corner = colWidth - (colWidth % 100)
                val opts = RequestOptions()
                    .signature(ObjectKey(StringUtils.getFileCacheKey(thumbUri)))
                    .override(corner, corner)
                    .lock()

                Glide.with(ctx).load(thumbUri)
                    .placeholder(2131362244)
                    .error(2131362244)
                    .apply(opts)
                    .listener(ThumbnailLoadListener(binding))
                    .into(binding.thumbnailImage)

                binding.subtitleText.text = img.fileName

                // Compute and cache the file size when it is not known yet
                val fileLen = if (img.fileSize > 0) img.fileSize else {
                    // A fileSize of 0 or less counts as unknown, so the file at path is measured
                    // and the result is written back to the bean. A file whose real size is 0 is
                    // therefore measured again on every bind.
                    val derived = FileConstants.getFileSize(File(img.path))
                    img.fileSize = derived
                    derived
                }

                val formatted = ResourceUtil.formatByteSize(fileLen)
                binding.detailText.text = formatted
            }
        }
    }

    /**
     * An empty payload list, or payloads without "update_select_ui", take the base class's path.
     * Only the selection payload is handled here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // An out-of-range position or a null item ends the call with no bind at all, not even the
        // base one.
        val item = mBaseList.getOrNull(position) as ImageBean? ?: return
        // Holders that are not ViewBindingHolder can't be cast to the generated bindings, so they
        // go to the base class.
        val vh = holder as? ViewBindingHolder ?: run {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        if (payloads.contains("update_select_ui")) {
            val ctx = mContext
            val viewType = vh.viewType
            val tracker = selectionTracker

            // Only view types 4 and 8 are handled; any other type gets nothing from this payload.
            when (viewType) {
                4 -> {
                    val binding = vh.castBinding(GalleryItemSubBinding::class.java)
                    if (selectType == 1) {
                        binding.badgeIcon.visibility = View.VISIBLE
                        binding.badgeIcon.isSelected = item.isSelect
                        // The position comes from bindingAdapterPosition, which can differ from
                        // the position argument once items have moved. The listeners here receive
                        // the holder rather than a captured item.
                        val handler = GestureTouchHandler(item, vh.bindingAdapterPosition)
                        handler.longPressListener = tracker
                        handler.longPressEnabled = true
                        handler.wideZone = true
                        val listener = VaultSubActionListener(vh, this, binding)
                        val root = binding.rootView
                        handler.bind(root, ctx, listener)
                        root.setOnTouchListener(handler)
                        root.setOnLongClickListener(null)
                        root.setOnClickListener(null)
                    } else {
                        binding.badgeIcon.visibility = View.GONE
                        val root = binding.rootView
                        root.setOnTouchListener(null)
                        root.setOnClickListener(VaultSubGridClickListener(vh, this))
                        root.setOnLongClickListener(VaultSubGridLongClickListener(vh, this))
                    }
                }

                // Mirrors view type 4 with wideZone false and the list listeners. The thumbnail,
                // name and size stay as bindItem last set them.
                8 -> {
                    val binding = vh.castBinding(GalleryItemSubLinearBinding::class.java)
                    if (selectType == 1) {
                        binding.badgeIcon.visibility = View.VISIBLE
                        binding.badgeIcon.isSelected = item.isSelect
                        val handler = GestureTouchHandler(item, vh.bindingAdapterPosition)
                        handler.longPressListener = tracker
                        handler.longPressEnabled = true
                        handler.wideZone = false
                        val listener = VaultSubSelectListener(vh, this)
                        val root = binding.rootView
                        handler.bind(root, ctx, listener)
                        root.setOnTouchListener(handler)
                        root.setOnLongClickListener(null)
                        root.setOnClickListener(null)
                    } else {
                        binding.badgeIcon.visibility = View.GONE
                        val root = binding.rootView
                        root.setOnTouchListener(null)
                        root.setOnClickListener(VaultSubLinearClickListener(vh, this))
                        root.setOnLongClickListener(VaultSubLinearLongClickListener(vh, this))
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        @JvmStatic
        fun handleItemClick(vh: BaseViewHolder, adapter: VaultSubAdapter) {
            val pos = vh.bindingAdapterPosition
            if (pos == -1) return
            val item = adapter.mBaseList.getOrNull(pos) as ImageBean? ?: return

            if (adapter.selectType == 1) {
                adapter.toggleItem(item, pos)
            } else {
                adapter.openFileDetails(pos, 1051)
            }
        }

        @JvmStatic
        fun handleItemSelect(vh: BaseViewHolder, adapter: VaultSubAdapter) {
            val pos = vh.bindingAdapterPosition
            if (pos == -1) return
            val item = adapter.mBaseList.getOrNull(pos) as ImageBean? ?: return

            if (adapter.selectType == 1) {
                adapter.toggleItem(item, pos)
            } else {
                adapter.openFileDetails(pos, 1051)
            }
        }

        @JvmStatic
        fun getBaseList2(adapter: VaultSubAdapter): ArrayList<ImageBean> = adapter.mBaseList
    }

    /**
     * Only request code 1051 sends the two analytics events; any other code opens details without
     * them. FileDetailsActivity.start receives the full item list, the tapped position, and the
     * selected items as a new List built by toList() when the call is made.
     */
    fun openFileDetails(position: Int, requestCode: Int) {
        if (1051 == requestCode) {
            LockReporter.sendEvent("ab_test", "vault_file_click")
            LockReporter.sendEvent("view_item", "files_click")
        }

        val st = selectedItems
        val sv = st.toList()

        FileDetailsActivity.start(mContext, mBaseList, sv, position, requestCode)
    }
}
