package app.download5

import android.view.View
import app.download2.VideoTaskInfo
import com.talvelor.browser.download.adapter.DownloadFinishedRvAdapter

/** The "more" icon of a finished download: opens its menu. */
class DownloadFinishedMoreClick(
    private val adapter: DownloadFinishedRvAdapter,
    private val videoTaskInfo: VideoTaskInfo,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        DownloadFinishedRvAdapter.showMoreMenu(adapter, view, videoTaskInfo)
    }
}
