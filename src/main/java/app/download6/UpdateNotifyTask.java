/*
 * Runnable queued by NotifyManager.onComplete on DownloadNotifier's executor. It passes its task
 * to showNotification, so completion updates run in order with the other queued notification work.
 */
package app.download6;

import android.content.Context;

import downloader.DownloadTask;

// Shows the notification for a task
public final class UpdateNotifyTask implements Runnable {
    public final DownloadNotifier manager;

    public final Context context;

    public final DownloadTask task;

    public UpdateNotifyTask(Context context, DownloadTask task, DownloadNotifier manager) {
        this.manager = manager;
        this.context = context;
        this.task = task;
    }

    @Override
    public void run() {
        Context context2 = context;
        DownloadTask task = this.task;
        DownloadNotifier cleaner = this.manager;
        // Exceptions escaping showNotification are printed and dropped.
        try {
            cleaner.showNotification(context2, task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
