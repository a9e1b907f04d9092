/*
 * Binds vault folders as grid tiles (item type 4) or list rows (item type 8), showing folder name,
 * item count and a thumbnail or fallback icon, plus a dateText on rows. With selectType 1 an item
 * shows its menu icon from isSelect and gets a GestureTouchHandler whose long-press listener is
 * dragListener; otherwise the check icon follows isClick and the touch listener is removed.
 * onBindViewHolder redraws only that selection part for the "update_select_ui" payload and hands
 * every other bind to the base class. openFolder and openFolderItem toggle the item in select
 * mode, or else open GallerySubFileActivity for the folder.
 */
package com.talvelor.gallery.vault.adapter

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics2.GestureTouchHandler
import app.analytics2.LockReporter
import app.recycler.BaseViewHolder
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import app.ui.listener.WrappedCallback
import app.dragselect.ItemBinder
import app.util4.ResourceUtil
import app.util6.DensityUtils
import app.util6.ScreenUtils
import app.util6.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.talvelor.gallery.databinding.GalleryItemVaultBinding
import com.talvelor.gallery.databinding.GalleryItemVaultLinearBinding
import com.talvelor.gallery.vault.GallerySubFileActivity
import gallery.bean.ImageBean
import lorsario.GallerySelectionCallback
import listener.GridClickListener
import listener.GridLongClickListener
import listener.LinearClickListener
import listener.GridLongClickListener as LinearLongClickListener
import lorsario.VaultLinearThumbnailListener
import lorsario.VaultThumbnailListener

/**
 * fileType picks the lock and fallback icons and is passed on to GallerySubFileActivity;
 * dragListener must implement ItemBinder, because select mode casts it to ItemBinder<ImageBean>.
 */
class VaultHomeAdapter constructor(
    mContext: Context,
    val fileType: Int,
    val dragListener: WrappedCallback,
    callback: GallerySelectionCallback
) : AbstractVaultAdapter(mContext, callback) {

    /**
     * The view type numbers registered here are the values that onBindViewHolder and bindItem
     * compare viewType against.
     */
    init {
        registerItemType(4, GalleryItemVaultBinding::class.java)
        registerItemType(8, GalleryItemVaultLinearBinding::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val baseViewHolder = holder
        // An empty payload list means a full rebind, which is left to the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(baseViewHolder, position, payloads)
            return
        }

        val list = mBaseList
        // A position past the end of the list returns without any bind, so the holder keeps what
        // it showed.
        val data = list.getOrNull(position) as ImageBean? ?: return
        val viewHolder = baseViewHolder as? ViewBindingHolder
        if (viewHolder == null) {
            super.onBindViewHolder(baseViewHolder, position, payloads)
            return
        }
        // Only the selection state is refreshed for this payload
        val payload = payloads.contains("update_select_ui")
        // Payloads without "update_select_ui" get the base class's full handling.
        if (!payload) {
            super.onBindViewHolder(baseViewHolder, position, payloads)
            return
        }
        val targetHolder = viewHolder as ViewBindingHolder
        val context = mContext
        // viewType is compared against the registered item types 4 and 8.
        val type = targetHolder.viewType
        val dragListener = dragListener
        if (type == 4) {
            val dataBinding: GalleryItemVaultBinding =
                targetHolder.castBinding<GalleryItemVaultBinding>(GalleryItemVaultBinding::class.java)
            if (this.selectType == 1) {
                dataBinding.checkIcon.visibility = View.GONE
                dataBinding.menuIcon.run {
                    visibility = View.VISIBLE
                    isSelected = data.isSelect
                }

                // The partial refresh takes bindingAdapterPosition from the holder, while bindItem
                // passes its position argument.
                GestureTouchHandler(data, targetHolder.bindingAdapterPosition).run {
                    // This cast throws ClassCastException unless dragListener is an ItemBinder.
                    longPressListener = dragListener as ItemBinder<ImageBean>
                    initGestureDetector(context)
                    dataBinding.rootView.setOnTouchListener(this)
                }
            } else {
                // Clearing the touch listener drops any GestureTouchHandler left from an earlier
                // select-mode bind of this recycled view.
                dataBinding.checkIcon.visibility = if (data.isClick) View.VISIBLE else View.GONE
                dataBinding.menuIcon.visibility = View.GONE
                dataBinding.rootView.setOnTouchListener(null)
            }
        } else if (type == 8) {
            val dataBinding: GalleryItemVaultLinearBinding =
                targetHolder.castBinding<GalleryItemVaultLinearBinding>(GalleryItemVaultLinearBinding::class.java)
            if (this.selectType == 1) {
                dataBinding.checkIcon.visibility = View.GONE
                dataBinding.menuIcon.run {
                    visibility = View.VISIBLE
                    isSelected = data.isSelect
                }

                GestureTouchHandler(data, targetHolder.bindingAdapterPosition).run {
                    longPressListener = dragListener as ItemBinder<ImageBean>
                    initGestureDetector(context)
                    dataBinding.rootView.setOnTouchListener(this)
                }
            } else {
                dataBinding.checkIcon.visibility = if (data.isClick) View.VISIBLE else View.GONE
                dataBinding.menuIcon.visibility = View.GONE
                dataBinding.rootView.setOnTouchListener(null)
            }
        }
    }


    override fun bindItem(holder: ViewBindingHolder, item: ImageBean?, position: Int) {
        val imageBean: ImageBean = item ?: return
        val data = imageBean
        val context = mContext
        val dragListener = dragListener
        val fileType = this.fileType
        // List rows (type 8) are bound in this branch and grid tiles (type 4) in the else branch;
        // any other view type returns unbound.
        if (holder == null || holder.viewType != 4) {
            if (holder == null || holder.viewType != 8) {
                return
            }

            val dataBinding: GalleryItemVaultLinearBinding =
                holder.castBinding<GalleryItemVaultLinearBinding>(GalleryItemVaultLinearBinding::class.java)
            if (this.selectType == 1) {
                dataBinding.checkIcon.visibility = View.GONE
                dataBinding.menuIcon.run {
                    visibility = View.VISIBLE
                    isSelected = data.isSelect
                }

                GestureTouchHandler(data, position).run {
                    longPressListener = dragListener as ItemBinder<ImageBean>
                    initGestureDetector(context)
                    dataBinding.rootView.setOnTouchListener(this)
                }
            } else {
                dataBinding.checkIcon.visibility = if (data.isClick) View.VISIBLE else View.GONE
                dataBinding.menuIcon.visibility = View.GONE
                dataBinding.rootView.setOnTouchListener(null)
            }

            dataBinding.sizeText.setText(data.directoryBean?.folderName)
            dataBinding.nameText.text = data.directoryBean?.count?.toString()
            dataBinding.dateText.text = ResourceUtil.formatByteSize(imageBean.directoryBean.dateAdded)

            // LinearLongClickListener is an import alias of GridLongClickListener, so both layouts
            // use the same long-click class.
            val longClickListener = LinearLongClickListener(this, position)
            dataBinding.rootView.setOnLongClickListener(longClickListener)

            // Listeners are rebuilt on every bind so they carry the current bean and position.
            val clickListener = LinearClickListener(this, data, position)
            dataBinding.rootView.setOnClickListener(clickListener)

            val lockIcon = dataBinding.lockIcon
            // The lock icon stays hidden in both layouts; the switch below only chooses its image.
            lockIcon.visibility = View.GONE
            if (data.directoryBean.count > 0) {
                dataBinding.iconView.visibility = View.GONE

                val path = data.directoryBean.path
                // fileType 1, 2 and 32 pick the image directly. Any other fileType falls back to
                // sortOrder, where 2 and 32 map to the images for those fileTypes and other values
                // map to the fileType 1 image. E.g. fileType 0 with sortOrder 32 shows the same
                // image as fileType 32.
                when (fileType) {
                    1 -> lockIcon.setImageResource(2131362072)
                    2 -> lockIcon.setImageResource(2131362545)
                    32 -> lockIcon.setImageResource(2131362492)
                    else -> lockIcon.setImageResource(if (data.directoryBean.sortOrder == 2) 2131362545 else if (data.directoryBean.sortOrder == 32) 2131362492 else 2131362072)
                }
                // Half of the screen width after subtracting dp2px of a dimension resource.
                val width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context.resources.getDimension(2131100364)))/2
                // Rounds down to a multiple of 100, e.g. 537 becomes 500, so any width from 500 to
                // 599 requests the same decode size.
                val newWidth = width - width % 100
                // Glide decodes at newWidth square and keys its cache with the path's file cache
                // key; lock() makes these options immutable before they are applied.
                Glide.with(context).load(path)
                    .placeholder(2131362244)
                    .error(2131362244)
                    .apply(RequestOptions()
                        .signature(ObjectKey(StringUtils.getFileCacheKey(path)))
                        .override(newWidth, newWidth)
                        .lock())
                    .listener(VaultLinearThumbnailListener(dataBinding))
                    .into(dataBinding.thumbnailImage)
            } else {
                // Empty folders show a fileType-dependent icon (2, 32 or other) and the
                // placeholder image instead of loading a thumbnail.
                dataBinding.iconView.visibility = View.VISIBLE
                dataBinding.iconView.setImageResource(when (fileType) {
                    2 -> 2131362544
                    32 -> 2131362491
                    else -> 2131362503
                })
                dataBinding.thumbnailImage.setImageResource(2131362244)
            }
        } else {
            // Grid tiles follow the list-row steps, except that they set no dateText and use the
            // grid listeners and VaultThumbnailListener.
            val dataBinding: GalleryItemVaultBinding =
                holder.castBinding<GalleryItemVaultBinding>(GalleryItemVaultBinding::class.java)
            if (this.selectType == 1) {
                dataBinding.checkIcon.visibility = View.GONE
                dataBinding.menuIcon.run {
                    visibility = View.VISIBLE
                    isSelected = data.isSelect
                }
                GestureTouchHandler(data, position).run {
                    longPressListener = dragListener as ItemBinder<ImageBean>
                    initGestureDetector(context)
                    dataBinding.rootView.setOnTouchListener(this)
                }
            } else {
                dataBinding.checkIcon.visibility = if (data.isClick) View.VISIBLE else View.GONE
                dataBinding.menuIcon.visibility = View.GONE
                dataBinding.rootView.setOnTouchListener(null)
            }
            dataBinding.sizeText.text = data.directoryBean?.folderName
            dataBinding.nameText.text = data.directoryBean?.count?.toString()

            val longPressListenerData = GridLongClickListener(this, position)
            val rootView = dataBinding.rootView
            rootView.setOnLongClickListener(longPressListenerData)
            val clickListener = GridClickListener(this, data, position)
            rootView.setOnClickListener(clickListener)

            val lockIcon = dataBinding.lockIcon
            lockIcon.visibility = View.GONE
            if (data.directoryBean.count > 0) {
                dataBinding.iconView.visibility = View.GONE

                val path = data.directoryBean.path
                when (fileType) {
                    1 -> lockIcon.setImageResource(2131362072)
                    2 -> lockIcon.setImageResource(2131362545)
                    32 -> lockIcon.setImageResource(2131362492)
                    else -> lockIcon.setImageResource(if (data.directoryBean.sortOrder == 2) 2131362545 else if (data.directoryBean.sortOrder == 32) 2131362492 else 2131362072)
                }
                // Same thumbnail size as list rows: e.g. a computed width of 612 becomes 600.
                val width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context.resources.getDimension(2131100364)))/2
                val newWidth = width - width % 100
                Glide.with(context).load(path)
                    .placeholder(2131362244)
                    .error(2131362244)
                    .apply(RequestOptions()
                        .signature(ObjectKey(StringUtils.getFileCacheKey(path)))
                        .override(newWidth,newWidth).lock())
                    .listener(VaultThumbnailListener(dataBinding))
                    .into(dataBinding.thumbnailImage)
            } else {
                dataBinding.iconView.visibility = View.VISIBLE
                dataBinding.iconView.setImageResource(when (fileType) {
                    2 -> 2131362544
                    32 -> 2131362491
                    else -> 2131362503
                })
                dataBinding.thumbnailImage.setImageResource(2131362244)
            }
        }
    }


    companion object {
        /**
         * In select mode a tap toggles the item through toggleItem. Otherwise it logs a
         * folder_click event and, from mContext, opens GallerySubFileActivity with the ImageBean
         * under "info_directory" and fileType under "p_file_type".
         */
        @JvmStatic
        fun VaultHomeAdapter.openFolder(directoryInfo: ImageBean, position: Int) {
            if (this.selectType == 1) {
                toggleItem(directoryInfo, position)
            } else {
                LockReporter.sendEvent("view_item", "folder_click")
                val intent = Intent()
                intent.setClass(this.mContext, GallerySubFileActivity::class.java)
                intent.putExtra("info_directory", directoryInfo)
                intent.putExtra("p_file_type", this.fileType)
                this.mContext.startActivity(intent)
            }
        }

        /**
         * Behaves exactly as openFolder: toggle in select mode, otherwise log and open the folder
         * screen.
         */
        @JvmStatic
        fun VaultHomeAdapter.openFolderItem(directoryInfo: ImageBean, position: Int) {
            if (this.selectType == 1) {
                toggleItem(directoryInfo, position)
            } else {
                LockReporter.sendEvent("view_item", "folder_click")
                val intent = Intent()
                intent.setClass(this.mContext, GallerySubFileActivity::class.java)
                intent.putExtra("info_directory", directoryInfo)
                intent.putExtra("p_file_type", this.fileType)
                this.mContext.startActivity(intent)
            }
        }
    }
}
