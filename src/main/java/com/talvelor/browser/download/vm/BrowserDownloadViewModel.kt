package com.talvelor.browser.download.vm

import app.MainApplication
import app.download2.VideoTaskInfo
import app.m3u8.ThreadPoolManager
import com.talvelor.bases.component.activitys.BaseViewModel
import download.db.DownloadRecords
import livedata.LiveEvent

class BrowserDownloadViewModel : BaseViewModel() {
    /**
     * Each inner list is one group of video tasks, and the outer list orders the groups.
     */
    val videoGroups: LiveEvent<List<List<VideoTaskInfo>>> = LiveEvent()

    /** Loads the running downloads (group 0) and the finished ones (group 1) from the records. */
    fun loadTasks() {
        val context = MainApplication.appContext
        ThreadPoolManager.getInstance().execute {
            val running = DownloadRecords.queryActiveRecords(context)
            val finished = DownloadRecords.queryRecordsInState(context, 2)
            videoGroups.postValue(listOf(running, finished))
        }
    }

    /** The records whose videos went to the private vault leave the download list. */
    fun moveToPrivate(records: List<VideoTaskInfo>) {
        val context = MainApplication.appContext
        ThreadPoolManager.getInstance().execute {
            for (record in records) {
                DownloadRecords.deleteById(context, record.downloadId)
            }
        }
    }
}
