package app.download6;

import app.MainApplication;
import app.common.DownloadManager;

import app.common.DownloadTracker;
import app.download2.VideoTaskInfo;
import downloader.DownloadTask;

import android.content.Context;

import java.io.File;

/**
 * Manager class for handling download notifications.
 * This singleton class is responsible for showing and managing download notifications
 * based on the download task state.
 */
public final class NotifyManager extends DownloadManager {

    public static NotifyManager instance;

    /**
     * Provides access to the singleton instance of NotifyManager.
     */
    public static NotifyManager getInstance() {
        // Created on first call, with start and end times both set to the creation time.
        if (instance == null) {
            NotifyManager manager = new NotifyManager();

            manager.startTime = System.currentTimeMillis();
            manager.endTime = System.currentTimeMillis();

            instance = manager;
        }
        return instance;
    }

    @Override
    public void onPrepare(DownloadTask task) {
        DownloadNotifier manager = DownloadNotifier.getInstance();
        Context context = MainApplication.appContext;
        // No null checks here. A null task fails inside NotifyTask.run, where the exception is
        // logged.
        manager.executor.execute(new NotifyTask(context, task, manager));
    }

    @Override
    public void onComplete(DownloadTask task) {
        DownloadNotifier manager = DownloadNotifier.getInstance();
        Context context = MainApplication.appContext;
        // Skips a null task, a null context and id 0. The work runs on DownloadNotifier's
        // single-thread executor, in submission order.
        if (task != null && context != null && task.getId() != 0) {
            manager.executor.execute(new UpdateNotifyTask(context, task, manager));
        }
    }

    /** Shows the notification of the record's download, running here or in the download service. */
    public void notifyDownload(Context context, VideoTaskInfo info) {
        String path = info.getFilePath(context);
        DownloadTask task = DownloadTracker.getInstance().tasks.get(path);
        if (task == null) {
            task = new DownloadTask(info.getJsonString());
            task.savePath = path;
            task.fileName = new File(path).getName();
            task.taskInfo = info;
        }
        onPrepare(task);
    }
}
