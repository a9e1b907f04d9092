package app.download5

import android.view.View
import app.download2.VideoTaskInfo
import app.recycler.GenericViewHolder
import app.toast.ToastUtils
import com.talvelor.browser.databinding.BrowserItemDownloadFinishedBinding
import com.talvelor.browser.download.adapter.DownloadFinishedRvAdapter
import download.db.DownloadRecords
import media.HashTables

/**
 * A tap on a finished row: in select mode it flips the row's selection; otherwise the video plays,
 * and a first view clears the row's "new" mark.
 */
class DownloadFinishedItemClick(
    private val adapter: DownloadFinishedRvAdapter,
    private val videoTaskInfo: VideoTaskInfo,
    private val holder: GenericViewHolder<BrowserItemDownloadFinishedBinding>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (adapter.isSelectMode) {
            videoTaskInfo.paused = !videoTaskInfo.paused
            adapter.notifyItemChanged(position)
            adapter.reportSelection()
            return
        }
        if (!videoTaskInfo.getFile(view.context).exists()) {
            ToastUtils.showRes(2131820661)
            return
        }
        if (!videoTaskInfo.haveView) {
            videoTaskInfo.haveView = true
            holder.binding.line.visibility = View.GONE
            DownloadRecords.updateExtras(view.context, videoTaskInfo)
        }
        HashTables.startVideoPlayerActivity(view.context, videoTaskInfo)
    }
}
