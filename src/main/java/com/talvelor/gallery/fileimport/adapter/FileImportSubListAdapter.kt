/*
 * Binds single files of an import folder into grid cells that always show the selection indicator,
 * counting selection by entry rather than by directory size. Videos (fileType 2) also show a
 * formatted duration, and every thumbnail loads from the file's path. Each cell gets a fresh
 * ItemTouchHandler with dragging on, which reports back through SelectCallback and moveCallback.
 * Taps and drags therefore reach the adapter only through that handler. getSpanSize returns a
 * fixed itemWidth computed once in init from the screen width.
 */
package com.talvelor.gallery.fileimport.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import applock.lockapps.fingerprint.password.applocker.R
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.a_2
import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView
import com.talvelor.gallery.databinding.GalleryItemSubBinding
import ch.ImportItem
import dh.BindingHolder
import dh.GridViewHolder
import jm.ScreenUtils
import jm.TimeFormatter
import ph.ItemClickListener
import qk.SelectCallback
import qk.ThumbnailLoadListener
import rh.ItemTouchHandler

class FileImportSubListAdapter(
    mContext: Context,
    moveCallback: ItemClickListener<ImportItem>,
    onSelectionChanged: (Int, HashSet<ImportItem>) -> Unit
) : AbstractImportAdapter<ImportItem, GalleryItemSubBinding>(
    mContext, false, moveCallback, onSelectionChanged
), FastScrollRecyclerView.SpanSizeProvider {

    val itemWidth: Int
    /**
     * Always false, so Glide loads file.path and never the directory cover.
     */
    val isDirectoryMode: Boolean = false

    init {
        // A third of the usable width plus spacing, scaled to a 110:124 aspect
        val screenWidth = ScreenUtils.getScreenWidth(mContext)
        val divider = a_2.a(R.dimen.dp_1, 8, 0.5f).toInt()
        val totalPadding = a_2.a(R.dimen.dp_1, 44, 0.5f).toInt()

        val availableWidth = screenWidth - totalPadding
        // For example, with 960 usable pixels and a divider of 4 this is 320 + 4 = 324, and the
        // next line gives 324 * 124 / 110 ≈ 365.3, truncated to 365.
        val baseItemWidth = availableWidth / 3f + divider
        val actualItemHeight = baseItemWidth * 124 / 110
        itemWidth = actualItemHeight.toInt()
    }

    override fun onBindViewHolder(
        holder: BindingHolder<GalleryItemSubBinding>?,
        `object`: Any?,
        position: Int
    ) {
        val item = `object` as ImportItem?
        holder?.binding?.apply {
            item?.let { itemValue ->
                vSelected.visibility = View.VISIBLE
                vSelected.isSelected = itemValue.isSelected

                val iconSize = mContext.resources.getDimensionPixelSize(R.dimen.dp_44)
                // The icon view is made a dp_44 square on each bind by changing its existing
                // layout params.
                ivType.layoutParams.apply { this.height = iconSize }.also { it.width = iconSize }

                val fileType = itemValue.file.fileType
                val itemParent = this@apply

                // The duration is shown or hidden in both branches so a recycled video cell leaves
                // no duration on an image.
                val errorRes = if (fileType == 2) {
                    itemParent.tvDuration.visibility = View.VISIBLE
                    itemParent.tvDuration.text =
                        TimeFormatter.formatDuration(itemValue.file.duration, false)
                    R.drawable.gallery_ic_video_error
                } else {
                    itemParent.tvDuration.visibility = View.GONE
                    R.drawable.base_ic_img_error
                }

                ivType.setImageResource(errorRes)
                ivType.visibility = View.GONE

                Glide.with(mContext).load(
                    if (isDirectoryMode) itemValue.directory.coverPath else itemValue.file.path
                ).error(R.drawable.base_shape_radius_e1e9f8)
                    .listener(ThumbnailLoadListener(holder)).into(ivCover)

                val context = mContext
                // A new handler is built on every bind with this bind's item and position, and it
                // replaces the view's previous touch listener.
                val touchHandler = ItemTouchHandler(itemValue, position).apply {
                    moveCallback = this@FileImportSubListAdapter.moveCallback
                    isDragEnabled = true
                    callback = SelectCallback(this@FileImportSubListAdapter, itemValue)
                    targetView = rootView
                    attach(context)
                }

                rootView.setOnTouchListener(touchHandler)
            }
        }
    }


    override fun getSpanSize(
        parent: RecyclerView?,
        viewHolder: RecyclerView.ViewHolder?,
        bucketIndex: Int
    ): Int {
        // Every cell gets the same span, whatever the parent or bucketIndex.
        val holder = viewHolder as GridViewHolder?
        return itemWidth
    }
}
