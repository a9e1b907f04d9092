/*
 * Runnable run after a finished download is deleted: it shows a warning toast, removes the record
 * from the finished list and queues an InsertRecordTask for it on a thread pool.
 */
package app.download5

import com.talvelor.browser.download.adapter.DownloadVpAdapter
import app.util4.ResourceUtil
import gallery.task.InsertRecordTask
import app.download2.VideoTaskInfo
import app.toast.ToastUtils
import app.util6.ThreadUtils

class DeleteToastTask(val adapter: DownloadVpAdapter, val record: VideoTaskInfo, val position: Int) : Runnable {

    override fun run() {
        ToastUtils.toast
        ToastUtils.showWarningText(ResourceUtil.getStringRes(2131821037))
        val finishedAdapter = adapter.finishedAdapter
        finishedAdapter?.deletedItem(record)
        ThreadUtils.executeOnPool(4, InsertRecordTask(record, 0))
        val baseList = adapter.finishedAdapter?.getBaseList()
        // A null list counts as empty, and either case makes this position's group view visible (0
        // is View.VISIBLE).
        if (baseList == null || baseList.isEmpty()) {
            val group = adapter.groupViews.get(position)
            group?.setVisibility(0)
        }
    }
}
