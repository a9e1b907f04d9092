package app.downloader;

import android.app.Notification;

import com.liulishuo.filedownloader.FileDownloader;

/** The download service's foreground state: the served FileDownloader service carries the notification. */
public final class DownloadService {

    public static final class Holder {
        public static final DownloadService instance = new DownloadService();
    }

    public void startForeground(int id, Notification notification) {
        FileDownloader.getImpl().startForeground(id, notification);
    }

    public void stopForeground() {
        FileDownloader.getImpl().stopForeground(true);
    }
}
