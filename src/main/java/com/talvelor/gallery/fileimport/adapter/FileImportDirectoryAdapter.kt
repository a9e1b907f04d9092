/*
 * Binds directory entries of the file import grid, each showing its cover, name and file count,
 * and uses AbstractImportAdapter with counting by directory size. Outside selection mode, a tap
 * opens FileImportActivity for that directory, passing its name, path, target name and pageType as
 * extras. In selection mode the tap goes to toggleItem instead, and the row also gets long-click
 * and touch handlers that report drags through moveCallback. getSpanSize gives each row spanWidth
 * plus itemSpacing.
 */
package com.talvelor.gallery.fileimport.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import applock.lockapps.fingerprint.password.applocker.R
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.a_2
import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView
import com.talvelor.gallery.databinding.GalleryItemVaultBinding
import com.talvelor.gallery.fileimport.FileImportActivity
import ch.ImportItem
import dh.BindingHolder
import dh.GridViewHolder
import f0.ItemPostRunnable
import ph.ItemClickListener
import qk.ImageLoadListener
import qk.LongClickListener
import rh.ItemTouchHandler

class FileImportDirectoryAdapter(
    mContext: Context,
    val pageType: Int,
    moveCallback: ItemClickListener<ImportItem>,
    onSelectionChanged: (Int, HashSet<ImportItem>) -> Unit
) : AbstractImportAdapter<ImportItem, GalleryItemVaultBinding>(
    mContext, true, moveCallback, onSelectionChanged
), FastScrollRecyclerView.SpanSizeProvider {

    val itemSpacing = a_2.a(R.dimen.dp_1, 16, 0.5f).toInt()
    /**
     * Not assigned in this class; while it is 0, every bind posts an ItemPostRunnable holding this
     * adapter and the holder.
     */
    var spanWidth: Int = 0

    /**
     * Always true, so covers come from the directory's coverPath rather than a file path.
     */
    val isDirectoryMode: Boolean = true

    override fun onBindViewHolder(
        holder: BindingHolder<GalleryItemVaultBinding>?,
        `object`: Any?,
        position: Int
    ) {
        val item = `object` as ImportItem?
        holder?.binding?.apply {
            item?.let { itemValue ->
                if (spanWidth == 0) {
                    // View.post defers the runnable to the UI thread queue, so it runs after this
                    // bind returns.
                    rootView.post(
                        ItemPostRunnable(
                            1, this@FileImportDirectoryAdapter, holder
                        )
                    )
                }

                // Visibility follows selectionMode at bind time, so switching modes needs the rows
                // rebound to show or hide the indicator.
                vSelected.visibility = if (selectionMode) View.VISIBLE else View.GONE
                vSelected.isSelected = itemValue.isSelected

                var errorRes = R.drawable.base_ic_img_error
                val t = itemValue.directory

                // Type 2 picks the video error icon; every other type keeps the image one.
                if (t?.type == 2) {
                    errorRes = R.drawable.gallery_ic_video_error
                }

                tvName.text = t.name
                tvSize.text = "${t.count}"
                ivType.setImageResource(errorRes)
                ivType.visibility = View.GONE

                Glide.with(mContext).load(
                    if (isDirectoryMode) t.coverPath else itemValue.file.path
                ).placeholder(R.drawable.base_shape_radius_e1e9f8)
                    .error(R.drawable.base_shape_radius_e1e9f8)
                    .listener(ImageLoadListener(holder)).into(ivCover)


                rootView.apply {
                    // Outside selection mode a tap opens the directory, otherwise it toggles the item
                    setOnClickListener {
                        if (!selectionMode) {
                            val intent = Intent(mContext, FileImportActivity::class.java)
                            intent.putExtra("is_directory", false)
                            intent.putExtra("name_directory", itemValue.directory.name ?: "")
                            intent.putExtra(
                                "target_name_directory",
                                targetDirName ?: itemValue.directory.name ?: ""
                            )
                            intent.putExtra("path_directory", itemValue.directory.path ?: "")
                            intent.putExtra("p_file_type", pageType)
                            mContext.startActivity(intent)
                        } else {
                            toggleItem(position)
                        }
                    }

                    // Long-click and touch handlers are removed outside selection mode so a
                    // recycled row does not keep handlers bound to an earlier item and position.
                    if (selectionMode) {
                        setOnLongClickListener(
                            LongClickListener(
                                this@FileImportDirectoryAdapter, itemValue, position
                            )
                        )

                        setOnTouchListener(
                            ItemTouchHandler(itemValue, position).apply {
                                moveCallback = this@FileImportDirectoryAdapter.moveCallback
                                attach(mContext)
                            })
                    } else {
                        setOnTouchListener(null)
                        setOnLongClickListener(null)
                    }
                }
            }
        }
    }

    override fun getSpanSize(
        parent: RecyclerView?,
        viewHolder: RecyclerView.ViewHolder?,
        bucketIndex: Int
    ): Int {
        // With spanWidth still 0, the result is itemSpacing alone; bucketIndex does not affect it.
        val holder = viewHolder as GridViewHolder?
        return spanWidth + itemSpacing
    }
}
