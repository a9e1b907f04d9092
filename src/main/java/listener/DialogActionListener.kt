package listener

import android.view.View
import app.download6.FileCleaner
import callbacks.CamouflageResultHandler
import com.talvelor.browser.download.BrowserDownloadActivity
import download.db.DownloadRecords
import java.io.File

/** The download screen's delete dialog: a confirm deletes the selected downloads, their files and records. */
class DialogActionListener(private val activity: BrowserDownloadActivity) : CamouflageResultHandler {

    override fun onResult(view: View, which: Int, confirmed: Boolean) {
        if (!confirmed) {
            return
        }
        val adapter = activity.mAdapter ?: return
        adapter.getSelectedProgressItems()?.forEach { record ->
            FileCleaner.cleanupDownload(activity, record.getJsonString(), record.getFilePath(activity))
            DownloadRecords.deleteById(activity, record.downloadId)
            adapter.progressAdapter?.deletedItem(record)
        }
        adapter.getSelectedFinishedItems()?.forEach { record ->
            File(record.getFilePath(activity)).delete()
            DownloadRecords.deleteById(activity, record.downloadId)
            adapter.finishedAdapter?.deletedItem(record)
        }
        adapter.progressAdapter?.setEditMode(false)
        adapter.finishedAdapter?.setSelectMode(false)
        adapter.progressAdapter?.notifyDataSetChanged()
        adapter.finishedAdapter?.notifyDataSetChanged()
        adapter.toggleStateListener.updateSelection(0, 0, false)
    }
}
