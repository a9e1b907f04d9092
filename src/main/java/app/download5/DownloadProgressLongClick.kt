package app.download5

import android.view.View
import app.download2.VideoTaskInfo
import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter

/** A long press on a running row starts edit mode with that row selected. */
class DownloadProgressLongClick(
    private val videoTaskInfo: VideoTaskInfo,
    private val adapter: DownloadProgressRvAdapter
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (!adapter.editMode) {
            adapter.setEditMode(true)
            videoTaskInfo.paused = true
            adapter.notifyDataSetChanged()
            adapter.listener.updateProgress(1, adapter.baseList.size)
        }
        return true
    }
}
