/*
 * Runnable that picks its work by debugName: 0 sets the state of a VideoTaskInfo's download record
 * to 2 through DownloadRecords using the app context, and any other value passes job to a2_2.b.
 * The runtime type of job must match the branch taken, or the cast throws ClassCastException.
 */
package gallery.task;

import android.content.Context;

import com.inmobi.media.a2_2;

import app.MainApplication;
import app.download2.VideoTaskInfo;
import download.db.DownloadRecords;

public final class BackgroundTask implements Runnable {
    public final int debugName;
    public final Object job;

    public BackgroundTask(Object target, int debugName) {
        this.debugName = debugName;
        this.job = target;
    }

    @Override
    public final void run() {
        switch (debugName) {
            case 0:
                DownloadRecords downloadRecords = DownloadRecords.getInstance();
                Context context = MainApplication.appContext;

                VideoTaskInfo taskInfo = (VideoTaskInfo) job;

                long downloadId = taskInfo.downloadId;

                // Calling getClass() on the instance only forces a null check, since the update
                // itself is a static call.
                downloadRecords.getClass();

                DownloadRecords.updateDownloadState(context, downloadId, 2);
                return;

            default:
                a2_2.b((a2_2) job);
        }
    }
}
