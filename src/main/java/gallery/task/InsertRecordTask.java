/*
 * Runnable that picks its work by debugName. With 0 it re-registers a VideoTaskInfo download: it
 * deletes the old record by id, resets status, finished and speedUp, inserts a fresh record and
 * keeps the new id, restarts the download through NotifyManager, posts an InsertRecordEvent on the
 * browser_insert_record_db bus channel and reports a progress_start event. Any other value calls
 * GalleryHomeActivity.showImportGuideDeferred. kind must match the cast in the branch taken.
 */
package gallery.task;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.talvelor.gallery.vault.GalleryHomeActivity;

import app.MainApplication;
import app.analytics2.LockReporter;
import app.download2.VideoTaskInfo;
import app.download6.NotifyManager;
import download.db.DownloadRecords;
import messages.InsertRecordEvent;

public final class InsertRecordTask implements Runnable {
    public final Object kind;
    public final int debugName;

    public InsertRecordTask(Object target, int debugName) {
        this.debugName = debugName;
        this.kind = target;
    }

    @Override
    public final void run() {
        switch (debugName) {
            case 0:
                DownloadRecords downloadRecords = DownloadRecords.getInstance();
                Context context = MainApplication.appContext;

                VideoTaskInfo taskInfo = (VideoTaskInfo) kind;

                long downloadId = taskInfo.downloadId;

                // Calling getClass() on the instance works as a null check before the static
                // calls.
                downloadRecords.getClass();

                // The old row is removed first because the insert below gives the task a new id,
                // so the old row would otherwise stay behind.
                DownloadRecords.deleteById(
                        context,
                        taskInfo.downloadId
                );

                // These flags are set before the insert so that the new record is written with
                // them.
                taskInfo.status = 1;
                taskInfo.finished = true;
                taskInfo.speedUp = true;

                DownloadRecords downloadRecords1 = DownloadRecords.getInstance();
                Context context1 = MainApplication.appContext;

                downloadRecords1.getClass();

                taskInfo.downloadId = DownloadRecords.insertRecord(context1, taskInfo);
                // The restart and the bus post run after the insert so both see the new id.
                NotifyManager.getInstance().startDownload(
                        MainApplication.appContext,
                        taskInfo
                );

                Observable downloadMsg = LiveEventBus.get("browser_insert_record_db");

                InsertRecordEvent attSign = new InsertRecordEvent();

                attSign.record = taskInfo;

                downloadMsg.post(attSign);
                LockReporter.sendEvent("download_progress", "progress_start");
                return;

            default:
                GalleryHomeActivity.showImportGuideDeferred((GalleryHomeActivity) kind);
        }
    }
}
