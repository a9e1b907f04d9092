/*
 * Binds album entries into rows of a popup list. Each row shows a cover image loaded with Glide, a
 * marker icon chosen from the entry's type, the entry's name and count, and a highlighted or plain
 * look that depends on whether the entry is selected.
 */
package com.talvelor.gallery.fileimport.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import album.AlbumItem
import app.MainApplication
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryItemDirectoryPopBBinding
import drawable.DrawableLoader
import listeners.OnItemClickListener
import app.gallery.preview.ImageLoadVisibilityListener
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil

class DirectoryPopListBAdapter : BaseViewBindRecycleAdapter<AlbumItem, GalleryItemDirectoryPopBBinding> {
    constructor() : super()

    constructor(context: Context?, listener: OnItemClickListener<*>?) : super(context, listener)

    /**
     * Rows are recycled, so every bind sets both the selected and the unselected styling rather
     * than only changing the selected case.
     */
    override fun bindItem(
        viewHolder: GenericViewHolder<GalleryItemDirectoryPopBBinding>,
        item: AlbumItem?,
        position: Int
    ) {
        val albumItem = item
        if (viewHolder != null) {
            val binding = viewHolder.binding as GalleryItemDirectoryPopBBinding?
            if (binding != null) {
                val coverImage: ImageView = binding.coverImage
                val iconType: ImageView = binding.iconImage
                iconType.setVisibility(View.GONE)
                // Type 2 and type 32 get their own marker drawables; any other type, or a null
                // item, falls back to mark_image.
                iconType.setImageResource(
                    when (albumItem?.type) {
                        2 -> R.drawable.icon_mark_ic_camera
                        32 -> R.drawable.icon_mark_ic_audio
                        else -> R.drawable.mark_image
                    }
                )
                // A null or failing coverPath shows error_ic_video, and the listener is given the
                // holder so it can react to the load result.
                Glide.with(mContext).load(albumItem?.coverPath)
                    .error(R.drawable.error_ic_video)
                    .listener(ImageLoadVisibilityListener(viewHolder))
                    .into(coverImage)
            }
        }

        (viewHolder?.binding as GalleryItemDirectoryPopBBinding?)?.countText?.text =
            albumItem?.name
        (viewHolder?.binding as GalleryItemDirectoryPopBBinding?)?.titleText?.text =
            albumItem?.count.toString()

        // A null item or a false flag takes the else branch, which resets the divider, text colour
        // and background to the plain state; without that reset a recycled row would keep the blue
        // highlight of an earlier selected entry.
        if (albumItem?.isSelected == true) {
            (viewHolder?.binding as GalleryItemDirectoryPopBBinding?)?.dividerView?.visibility =
                View.VISIBLE
            (viewHolder?.binding as GalleryItemDirectoryPopBBinding?)?.countText?.setTextColor(
                ResourceUtil.getColorRes(R.color.blue1)
            )
            (viewHolder?.binding as GalleryItemDirectoryPopBBinding?)?.rootView?.background =
                DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.blue_line_bg)
        } else {
            (viewHolder?.binding as GalleryItemDirectoryPopBBinding?)?.dividerView?.visibility =
                View.GONE
            (viewHolder?.binding as GalleryItemDirectoryPopBBinding?)?.countText?.setTextColor(
                ResourceUtil.getColorRes(R.color.green)
            )
            (viewHolder?.binding as GalleryItemDirectoryPopBBinding?)?.rootView?.background =
                null
        }
    }
}
