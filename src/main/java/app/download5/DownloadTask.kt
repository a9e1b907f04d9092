/*
 * Runnable with two branches chosen by kind. For 0, owner is a DownloadVpAdapter and payload a
 * VideoTaskInfo: the item leaves the in-progress list, goes to a pool BackgroundTask, and
 * edit-mode selection counts are refreshed. For any other kind, owner is a DownloadNotifier,
 * payload a Context, and position is the notification id to cancel.
 */
package app.download5

import android.content.Context
import com.talvelor.browser.download.adapter.DownloadVpAdapter
import app.downloader.DownloadService
import app.download6.DownloadNotifier
import gallery.task.BackgroundTask
import app.download2.VideoTaskInfo
import app.util6.ThreadUtils

class DownloadTask(val owner: Any, val position: Int, val kind: Int, val payload: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val vp = owner as DownloadVpAdapter
                val currentAdapter = vp.progressAdapter
                val item = payload as VideoTaskInfo
                currentAdapter?.deletedItem(item)
                val listener = vp.toggleStateListener
                val vl = listener
                ThreadUtils.executeOnPool(4, BackgroundTask(item, 0))
                val progressAdapter = vp.progressAdapter
                // Selection counts are refreshed only in edit mode; outside it nothing else
                // changes after the removal.
                if (progressAdapter != null && progressAdapter.editMode) {
                    val items = progressAdapter.getBaseList()
                    val allCount = if (items != null) items.size else 0
                    // Counts items whose paused flag is set: with 3 items left and 1 paused, the
                    // listener gets (1, 3, true).
                    val selectedCount = if (allCount > 0) {
                        val adapter = vp.progressAdapter
                        adapter?.getBaseList()?.count { (it as VideoTaskInfo).paused } ?: 0
                    } else {
                        // Once the list is empty, edit mode ends, the selection is cleared as (0,
                        // 0, false) and the group view for this position is shown. The early
                        // return skips the later updateSelection call.
                        vp.progressAdapter?.setEditMode(false)
                        vl.updateSelection(0, 0, false)
                        val group = vp.groupViews.get(position)
                        if (group != null) {
                            group.setVisibility(0)
                        }
                        return
                    }
                    vl.updateSelection(selectedCount, allCount, true)
                }
            }

            else -> {
                val context = payload as Context
                val notifer = owner as DownloadNotifier
                val notifer2 = notifer
                try {
                    val foregroundId = DownloadNotifier.foregroundId
                    // When the cancelled id is the one stored as foreground, the stored id resets
                    // to 0 and the service leaves the foreground before the cancel.
                    if (position == foregroundId) {
                        DownloadNotifier.foregroundId = 0
                        DownloadService.Holder.instance.stopForeground()
                    }
                    notifer2.getNotificationManager(context).cancel(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
