/*
 * Binds one VideoTaskInfo row: a quality label, the file size, and a success mark for finished
 * tasks. The row's selected state is taken from paused.
 */
package com.talvelor.browser.home.adapter

import android.content.Context
import android.view.View
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserItemDownloadManualDialogBinding
import app.download6.DownloadUtils
import app.locale.LocaleHelper
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import listeners.OnItemClickListener
import app.download2.VideoTaskInfo

class ManualVideoResolutionRvAdapter(context: Context, onItemClick: OnItemClickListener<Any?>?) :
    BaseViewBindRecycleAdapter<Any?, BrowserItemDownloadManualDialogBinding>(context, onItemClick) {

    /**
     * Read once, at construction. When true, the _rtl variant of the success drawable is used.
     */
    val darkTheme = LocaleHelper.isRtl()

    override fun bindItem(viewHolder: GenericViewHolder<BrowserItemDownloadManualDialogBinding>, _item: Any?, _position: Int) {
        val item = _item as VideoTaskInfo
        val holder = viewHolder.binding as BrowserItemDownloadManualDialogBinding

        // The row's selected state follows paused.
        holder.root.isSelected = item.paused
        // Quality 0 is shown as 240p and quality 10 as the audio string. Any other value prints as
        // the number followed by p, so 720 gives 720p.
        val quality = item.videoQuality
        val bindingProp = holder.tvPosMsg
        if (quality == 0) {
            bindingProp.text = "240p"
        } else if (quality == 10) {
            bindingProp.text = ResourceUtil.getStringRes(R.string.string_recent_audio)
        } else {
            bindingProp.text = "${quality}p"
        }

        // A size of 0 or less shows the unknown string.
        holder.tvTitle.text = if (item.fileSize <= 0L) {
            ResourceUtil.getStringRes(R.string.string_unknown)
        } else {
            DownloadUtils.formatSize(item.fileSize)
        }
        val bindingRef = holder.imageView
        // Unfinished rows use GONE, so the mark takes no space. Its drawable is still set in both
        // cases.
        bindingRef.visibility = if (item.finished) View.VISIBLE else View.GONE
        bindingRef.setImageResource(if (darkTheme) R.drawable.assets_success_tx2_rtl else R.drawable.assets_success_tx2)
    }

}
