/*
 * Binds each bookmark row: it writes the item's title and URL into the two text views and loads a
 * favicon PNG from the cache directory, keyed by the URL's host. It then shows imageView2 with its
 * selected state or imageView1, depending on editMode. Each bind also records the row position on
 * the item and attaches new click and long-click listeners that carry the adapter, the item and
 * that position.
 */
package com.talvelor.browser.bookmark.adapter

import android.net.Uri
import android.view.View
import app.lock.callbacks.ActivityCallbacks
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.browser.R
import com.talvelor.browser.bookmark.BookmarkActivity
import com.talvelor.browser.databinding.BrowserItemHistoryListBinding
import app.core.CallbackDispatcher
import app.ui.listener.RefreshRateUpdater
import listeners.BookmarkItemClickListener
import listeners.BookmarkItemLongClickListener
import model.ListAdapter
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil

class BookmarkRvAdapter(val activity: BookmarkActivity, callbacks: ActivityCallbacks, val listener: CallbackDispatcher, val callback: RefreshRateUpdater) : BaseViewBindRecycleAdapter<ListAdapter, BrowserItemHistoryListBinding>(activity, callbacks) {
    /**
     * A row picks up a change here only when bindItem runs for it again.
     */
    var editMode: Boolean = false

    /**
     * Read once per adapter; Glide scales each favicon to this square size.
     */
    val iconSize: Int = ResourceUtil.getDimensionPixelSize(R.dimen.common_icon_size_c)
    /**
     * Taken at construction, so every favicon path is built under this one directory.
     */
    val cachePath: String = activity.getCacheDir().getAbsolutePath()
    override fun bindItem(holder: GenericViewHolder<BrowserItemHistoryListBinding>, item: ListAdapter?, position: Int) {
        val vm = item as ListAdapter?
        if (vm != null) {
            // Keeps the item's stored position in step with where it is bound now, so a rebind
            // after the list shifts updates it.
            vm.position = position
        }
        if (holder != null) {
            val dataBinding = holder.binding as BrowserItemHistoryListBinding?
            if (dataBinding != null) {
                dataBinding.textView1.setText(if (vm != null) vm.title else null)
                dataBinding.textView2.setText(if (vm != null) vm.url else null)
                // A null item gives an empty URL, which parses with no host, so no favicon load is
                // started.
                val url: String = vm?.url ?: ""
                val uri = Uri.parse(url)
                if (uri != null && uri.host != null) {
                    // favicons are cached by the hash of the page's host
                    val filePath = cachePath + "/" + (uri.host?.hashCode() ?: 0) + ".png"
                    // A host h gives the path cacheDir/h.hashCode().png, so pages that share a
                    // host share one file; the favicon placeholder shows while it loads.
                    Glide.with(dataBinding.shapeImage).load(filePath).override(iconSize, iconSize).placeholder(R.drawable.common_icon_favicon).into(dataBinding.shapeImage)
                }
                if (editMode) {
                    dataBinding.imageView2.setVisibility(View.VISIBLE)
                    dataBinding.imageView1.setVisibility(View.INVISIBLE)
                    // A null item shows as not selected.
                    dataBinding.imageView2.setSelected(vm != null && vm.isSelected)
                } else {
                    dataBinding.imageView1.setVisibility(View.VISIBLE)
                    dataBinding.imageView2.setVisibility(View.INVISIBLE)
                }
                // The listeners are set again on every bind so they capture this item and
                // position, not those of whatever the recycled row last held.
                dataBinding.imageView1.setOnClickListener(BookmarkItemClickListener(this, vm, position))
                dataBinding.rootView.setOnLongClickListener(BookmarkItemLongClickListener(this, vm, position))
            }
        }
    }
}
