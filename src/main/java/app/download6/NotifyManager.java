package app.download6;

import app.MainApplication;
import app.common.DownloadManager;

import app.downloader.DownloadTask;

import android.content.Context;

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
}
