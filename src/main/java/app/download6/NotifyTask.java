/*
 * Runs on DownloadNotifier's single-thread executor after NotifyManager.onPrepare queues it. It
 * reads the static foregroundId at run time, so it sees any owner set by updates that ran earlier
 * in the queue.
 */
package app.download6;

import android.content.Context;
import android.os.Build;

import app.downloader.DownloadService;
import downloader.DownloadTask;

// Shows the task's notification, or cancels it while another task holds the foreground slot before API 35
public final class NotifyTask implements Runnable {
    public final DownloadNotifier manager;

    public final DownloadTask task;

    public final Context context;

    public NotifyTask(Context context, DownloadTask task, DownloadNotifier manager) {
        this.manager = manager;
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            DownloadNotifier manager = this.manager;
            int id = DownloadNotifier.foregroundId;
            // Example: on API 34 with foregroundId 7, an update for task 9 cancels notification 9.
            // An update for task 7, or any update on API 35, goes to showNotification.
            if (id != 0 && id != task.getId() && Build.VERSION.SDK_INT < 35) {
                if (task.getId() == DownloadNotifier.foregroundId) {
                    DownloadNotifier.foregroundId = 0;
                    DownloadService.Holder.instance.stopForeground();
                }
                manager.getNotificationManager(context).cancel(task.getId());
            } else {
                manager.showNotification(context, task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
