/*
 * Removes one download task from the in-progress list and reports the removal to the adapter's
 * listener as a one-item list. It then shows the empty-state group for the page at the given
 * position. That happens when the progress list is left empty, and also when there is no progress
 * adapter at all.
 */
package app.download5;

import androidx.constraintlayout.widget.Group;

import com.talvelor.browser.download.adapter.DownloadVpAdapter;

import java.util.Collection;
import java.util.List;

import app.util.ListUtil;
import app.recycler.BaseListAdapter;
import app.download2.VideoTaskInfo;

public final class DeleteItemTask implements Runnable {
    public final DownloadVpAdapter adapter;
    public final VideoTaskInfo taskInfo;
    public final int position;

    public DeleteItemTask(DownloadVpAdapter downloadVpAdapter, VideoTaskInfo videoTaskInfo, int i) {
        this.adapter = downloadVpAdapter;
        this.taskInfo = videoTaskInfo;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DownloadVpAdapter adapter = this.adapter;
        BaseListAdapter progressAdapter = adapter.progressAdapter;
        VideoTaskInfo taskInfo = this.taskInfo;
        if (progressAdapter != null) {
            // Without a progress adapter the local removal is skipped, but the listener is still
            // told.
            progressAdapter.deletedItem(taskInfo);
        }
        List list = ListUtil.listOf(taskInfo);
        adapter.listener.onItemsDeleted(list);
        BaseListAdapter progressAdapter2 = adapter.progressAdapter;
        Collection baseList;
        if (progressAdapter2 != null) {
            baseList = progressAdapter2.getBaseList();
        } else {
            baseList = null;
        }
        // Show the empty-state group once nothing is left in progress
        if (baseList == null || baseList.isEmpty()) {
            // The group is looked up by page position; a missing entry means there is nothing to
            // show.
            Group group = adapter.groupViews.get(this.position);
            if (group != null) {
                group.setVisibility(0);
            }
        }
    }
}
