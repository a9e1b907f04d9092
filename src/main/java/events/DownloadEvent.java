package events;

import downloader.DownloadTask;

/** A download's state at one moment, for the download screen's rows. */
public final class DownloadEvent {
    public final DownloadTask task;
    public final String key;
    public final String filePath;
    public final byte status;
    public final long currentSize;
    public final long totalSize;
    /** Bytes per second. */
    public final long speed;
    /** Set on the screen's own once-a-second repost, so that a running row redraws its speed. */
    public boolean shouldRefresh;

    public DownloadEvent(DownloadTask task) {
        this.task = task;
        this.key = task.getKey();
        this.filePath = task.getPath();
        this.status = task.getStatus();
        this.currentSize = task.getDownloadedSize();
        this.totalSize = task.getTotalSize();
        this.speed = task.getSpeedKb() * 1024L;
    }
}
