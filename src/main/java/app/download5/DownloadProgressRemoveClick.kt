package app.download5

import android.view.View
import app.download2.VideoTaskInfo
import app.download6.FileCleaner
import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter
import download.db.DownloadRecords

/** The delete icon of a running row: stops the download, deletes its files and record, and drops the row. */
class DownloadProgressRemoveClick(
    private val videoTaskInfo: VideoTaskInfo,
    private val adapter: DownloadProgressRvAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = view.context
        FileCleaner.cleanupDownload(context, videoTaskInfo.getJsonString(), videoTaskInfo.getFilePath(context))
        DownloadRecords.deleteById(context, videoTaskInfo.downloadId)
        adapter.deletedItem(videoTaskInfo)
    }
}
