package app.download5

import android.view.View
import app.download2.VideoTaskInfo
import com.talvelor.browser.download.adapter.DownloadFinishedRvAdapter

/** A long press on a finished row starts select mode with that row selected. */
class DownloadFinishedLongClick(
    private val videoTaskInfo: VideoTaskInfo,
    private val adapter: DownloadFinishedRvAdapter
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (!adapter.isSelectMode) {
            adapter.setSelectMode(true)
            videoTaskInfo.paused = true
            adapter.notifyDataSetChanged()
            adapter.reportSelection()
        }
        return true
    }
}
