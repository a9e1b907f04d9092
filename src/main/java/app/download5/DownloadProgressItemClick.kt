package app.download5

import android.view.View
import app.download2.VideoTaskInfo
import app.recycler.GenericViewHolder
import com.talvelor.browser.databinding.BrowserItemDownloadProgressBinding
import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter

/** A tap on a running row: in edit mode it flips the row's selection; otherwise it starts or pauses the download. */
class DownloadProgressItemClick(
    private val adapter: DownloadProgressRvAdapter,
    private val videoTaskInfo: VideoTaskInfo,
    private val holder: GenericViewHolder<BrowserItemDownloadProgressBinding>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (adapter.editMode) {
            videoTaskInfo.paused = !videoTaskInfo.paused
            adapter.notifyItemChanged(position)
            adapter.listener.updateProgress(adapter.baseList.count { it.paused }, adapter.baseList.size)
            return
        }
        DownloadProgressRvAdapter.toggleDownload(adapter, videoTaskInfo, position)
    }
}
