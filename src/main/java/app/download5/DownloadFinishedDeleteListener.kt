package app.download5

import android.view.View
import app.download2.VideoTaskInfo
import callbacks.CamouflageResultHandler
import com.talvelor.browser.download.adapter.DownloadFinishedRvAdapter
import download.db.DownloadRecords

/**
 * The delete dialog of a finished row. Its positive button is "cancel", so only the other button
 * deletes the file and its record and drops the row.
 */
class DownloadFinishedDeleteListener(
    private val videoTaskInfo: VideoTaskInfo,
    private val adapter: DownloadFinishedRvAdapter
) : CamouflageResultHandler {

    override fun onResult(view: View?, which: Int, confirmed: Boolean) {
        val context = view?.context ?: return
        if (confirmed) return
        videoTaskInfo.getFile(context).delete()
        DownloadRecords.deleteById(context, videoTaskInfo.downloadId)
        adapter.deletedItem(videoTaskInfo)
    }
}
