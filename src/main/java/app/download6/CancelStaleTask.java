/*
 * Runnable that removes one posted notification from the status bar.
 * DownloadNotifier.clearFinished queues it on its single-thread executor. If the notification
 * carries flag bit 64, the static DownloadNotifier.foregroundId is reset to 0 and the download
 * service leaves the foreground before the cancel, so a later showNotification can claim the
 * foreground slot again.
 */
package app.download6;

import app.common.NotificationBuilderBase;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.downloader.DownloadService;

public final class CancelStaleTask implements Runnable {
    public final DownloadNotifier manager;
    public final StatusBarNotification notification;
    public final Context context;
    public final int notificationId;

    public CancelStaleTask(DownloadNotifier manager
    ,StatusBarNotification notification,Context context, int notificationId) {
        this.manager = manager;
        this.notification = notification;
        this.context = context;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        StatusBarNotification sbn = this.notification;
        Context context2 = this.context;
        int id = this.notificationId;
        NotificationBuilderBase nfb = this.manager;
        // Any Throwable from these calls is printed and swallowed, so the executor keeps taking
        // queued work.
        try {
            // 64: the notification belongs to a foreground service
            if ((sbn.getNotification().flags & 64) != 0) {
                DownloadNotifier.foregroundId = 0;
                DownloadService.Holder.instance.stopForeground();
            }
            nfb.getNotificationManager(context2).cancel(id);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
