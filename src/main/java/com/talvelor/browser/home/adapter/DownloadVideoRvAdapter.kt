/*
 * Binds one downloaded-video row: a status icon, an optional duration badge, a Glide thumbnail,
 * the size or an unknown label, the file name, and a rename button. Every row must hold a
 * VideoTaskInfo, because the cast throws otherwise.
 */
package com.talvelor.browser.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserItemDownloadVideoBinding
import com.talvelor.browser.home.dialog.VideoRenameDialog
import app.common.AppUtils
import app.download6.DownloadUtils
import handlers.HideOnLoadListener
import handlers.RenameClickListener
import listeners.OnItemClickListener
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import app.download2.VideoTaskInfo

class DownloadVideoRvAdapter : BaseViewBindRecycleAdapter<Any?, BrowserItemDownloadVideoBinding> {

    var selectedPosition = 0
    var renameDialog: VideoRenameDialog? = null

    // Not meant to be used; always fails.
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(context: Context?, onItemClick: OnItemClickListener<Any?>?) : super(context, onItemClick)

    override fun bindItem(viewHolder: GenericViewHolder<BrowserItemDownloadVideoBinding>, _item: Any?, _position: Int) {
        val item = _item as VideoTaskInfo
        val holder = viewHolder.binding as BrowserItemDownloadVideoBinding
        // finished is checked before paused, so a finished task shows the first icon even if
        // paused is also set. A task that is neither finished nor paused gets the third icon.
        val icon = if (item.finished) R.drawable.novelset_list_file_click else if (item.paused) R.drawable.lock_home_histor_loading_icon else R.drawable.lock_home_histor_loading_icon2
        holder.imageView2.setImageResource(icon)
        val videoLength = item.videoLength
        // A length of zero or less hides the duration badge instead of formatting 0.
        if (videoLength > 0L) {
            holder.shapeText.visibility = View.VISIBLE
            holder.shapeText.text = AppUtils.formatDuration(videoLength)
        } else {
            holder.shapeText.visibility = View.GONE
        }
        // An empty thumbnailUrl skips the Glide load. Otherwise the request carries a
        // HideOnLoadListener built on the view holder.
        if (!TextUtils.isEmpty(item.thumbnailUrl)) {
            holder.imageView1.visibility = View.VISIBLE
            val req = Glide.with(holder.shapeImage)
            req.load(item.thumbnailUrl).listener(HideOnLoadListener(viewHolder)).into(holder.shapeImage)
        } else {
            holder.imageView1.visibility = View.VISIBLE
        }
        val fileSize = item.fileSize
        // A size of 0 or less shows the unknown string, so a size that is not yet known never
        // prints as 0.
        holder.textView.text = if (fileSize <= 0L) ResourceUtil.getStringRes(R.string.string_unknown) else DownloadUtils.formatSize(fileSize)
        holder.titleText.text = item.fileName
        // Each bind builds a new rename listener from the item, this adapter and the holder.
        holder.imageView3.setOnClickListener(RenameClickListener(item, this, viewHolder))
    }

}
