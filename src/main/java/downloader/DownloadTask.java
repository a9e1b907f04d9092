package downloader;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

import app.common.DownloadManager;
import app.common.NetworkType;
import app.common.VideoProcessor;
import app.download2.VideoTaskInfo;
import app.m3u8.CostStrategy;
import app.m3u8.CryptoUtils;
import events.DownloadEvent;

/**
 * One download of the engine: what DownloadManager asks for (address, file, headers, network
 * rule), run by the served FileDownloader. Its progress goes to the screens as DownloadEvent, and
 * its end to the listener (VideoProcessor) and the DownloadManager behind it.
 */
public class DownloadTask {
    public final String url;
    public String savePath;
    public String fileName;
    public Object taskInfo;
    public boolean wifiOnly;
    public int threadCount;
    public int connectTimeout;
    public int readTimeout;
    public VideoProcessor listener;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** FileDownloader's task, made when the download starts. */
    public BaseDownloadTask task;

    public DownloadTask(String url) {
        this.url = url;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public int getId() {
        return CryptoUtils.getTaskId(url, savePath);
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return savePath;
    }

    public String getDisplayName() {
        return fileName;
    }

    public Object getTaskInfo() {
        return taskInfo;
    }

    /** The task's record, as FileDownloader's tag is read by the screens. */
    public Object getTag() {
        return taskInfo;
    }

    public String getKey() {
        return String.valueOf(getId());
    }

    public byte getStatus() {
        return task != null ? task.getStatus() : FileDownloader.getImpl().getStatus(getId(), savePath);
    }

    public long getDownloadedSize() {
        return task != null ? task.getLargeFileSoFarBytes() : FileDownloader.getImpl().getSoFar(getId());
    }

    public long getTotalSize() {
        return task != null ? task.getLargeFileTotalBytes() : FileDownloader.getImpl().getTotal(getId());
    }

    /** KB per second. */
    public int getSpeedKb() {
        return task != null ? task.getSpeed() : 0;
    }

    /** Hands the download to FileDownloader; an earlier run of the same id is replaced. */
    public void start() {
        BaseDownloadTask base = FileDownloader.getImpl().create(url)
                .setPath(savePath)
                .setTag(taskInfo)
                .setWifiRequired(wifiOnly)
                .setCallbackProgressMinInterval(1000)
                .setListener(new Listener(this));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            base.addHeader(header.getKey(), header.getValue());
        }
        task = base;
        base.start();
    }

    private DownloadManager manager() {
        VideoProcessor processor = listener != null ? listener : DownloadServiceHolder.listener;
        return processor != null ? (DownloadManager) processor.context : null;
    }

    /** Relays FileDownloader's callbacks to the screens, the notification and the manager. */
    static final class Listener extends FileDownloadListener {
        final DownloadTask owner;

        Listener(DownloadTask owner) {
            this.owner = owner;
        }

        private void update() {
            EventBus.getDefault().post(new DownloadEvent(owner));
            DownloadManager manager = owner.manager();
            if (manager != null) {
                manager.onPrepare(owner);
            }
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            update();
        }

        @Override
        protected void started(BaseDownloadTask task) {
            update();
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            update();
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            VideoProcessor processor = owner.listener != null ? owner.listener : DownloadServiceHolder.listener;
            if (processor != null) {
                processor.processTask(owner);
            } else {
                EventBus.getDefault().post(new DownloadEvent(owner));
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            EventBus.getDefault().post(new DownloadEvent(owner));
            DownloadManager manager = owner.manager();
            if (manager != null) {
                manager.onComplete(owner);
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            NetworkType.onTaskFailed(owner.savePath, e);
            EventBus.getDefault().post(new DownloadEvent(owner));
            DownloadManager manager = owner.manager();
            if (manager == null) {
                return;
            }
            Context context = CostStrategy.context;
            String message = e != null ? e.getMessage() : null;
            if (owner.taskInfo instanceof VideoTaskInfo) {
                VideoTaskInfo info = (VideoTaskInfo) owner.taskInfo;
                manager.handleLocationError(context, info, owner, message);
                manager.handleThreadLimit(context, info, owner, message);
            }
            manager.scheduleRetry(owner);
            manager.onComplete(owner);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            EventBus.getDefault().post(new DownloadEvent(owner));
        }
    }
}
