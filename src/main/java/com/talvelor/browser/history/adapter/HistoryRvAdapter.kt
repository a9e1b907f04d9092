/*
 * Binds each history row: the title and URL text, a thumbnail looked up in the cache by the URL's
 * host, and a click listener that carries the row's position. The cache directory path and the
 * thumbnail size are read once, when the adapter is built.
 */
package com.talvelor.browser.history.adapter

import android.net.Uri
import app.ui.callbacks.HistoryCallbacks
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserItemHistoryListBinding
import com.talvelor.browser.history.HistoryActivity
import app.callback.HistoryPickHandler
import app.history.click.HistoryItemClickListener
import model.HistoryItem
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil

class HistoryRvAdapter(activity: HistoryActivity, onItemClick: HistoryPickHandler?, clickListener: HistoryCallbacks?) : BaseViewBindRecycleAdapter<Any?, BrowserItemHistoryListBinding>(activity, onItemClick) {

    @JvmField val clickListener: HistoryCallbacks? = clickListener
    val cacheDirPath: String = activity.cacheDir.absolutePath
    val thumbnailSize = ResourceUtil.getDimensionPixelSize(R.dimen.fileview_magnifier_size)

    override fun bindItem(viewHolder: GenericViewHolder<BrowserItemHistoryListBinding>, _item: Any?, _position: Int) {
        // The nullable cast lets a null item still bind, with empty texts.
        val item = _item as HistoryItem?
        viewHolder ?: return
        val holder = viewHolder.binding as BrowserItemHistoryListBinding? ?: return
        holder.textView1.text = item?.title
        holder.textView2.text = item?.url
        // A null URL is parsed as an empty string. That Uri has no host, so no thumbnail is
        // requested and the image view is left as it was.
        val uri = Uri.parse(item?.url ?: "")
        if (uri != null && uri.host != null) {
            // Example: a URL whose host is h maps to cacheDir/<h.hashCode()>.png, so all pages on
            // one host share one file.
            val thumbnailPath = cacheDirPath + "/" + (uri.host?.hashCode() ?: 0) + ".png"
            val manager = Glide.with(holder.shapeImage)
            manager.load(thumbnailPath)
                .override(thumbnailSize, thumbnailSize)
                .placeholder(R.drawable.view_mark_lock_time_load_bg)
                .into(holder.shapeImage)
        }
        val sizedIcon = HistoryItemClickListener(this, item, _position)
        holder.rootView.setOnClickListener(sizedIcon)
    }

}
