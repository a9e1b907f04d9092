package app.download5

import android.view.View
import app.download2.VideoTaskInfo
import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter

/** The state icon of a running download: starts or pauses it (DownloadProgressRvAdapter.toggleDownload). */
class DownloadProgressDeleteClick(
    private val adapter: DownloadProgressRvAdapter,
    private val videoTaskInfo: VideoTaskInfo,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        DownloadProgressRvAdapter.toggleDownload(adapter, videoTaskInfo, position)
    }
}
