/*
 * Removes one download, identified by a display name and a file path, from disk and from the
 * queues and trackers that hold it. The file work runs on ThreadPoolManager when called on the
 * main thread and inline otherwise. That work deletes the file, or the CryptoUtils.tempPath file
 * when the file is absent, rescans media and drops the tracker entry. The queue, priority-queue
 * and service entries use the key CryptoUtils.taskKey(name, path), the tracker uses the absolute
 * path, and the last three cleanups use the raw path.
 */
package app.download6;

import app.common.AppUtils;
import app.common.DownloadManager;
import app.common.DownloadPriorityQueue;
import app.common.DownloadQueue;
import app.common.DownloadTracker;
import app.common.ErrorUtils;
import app.common.NetworkType;
import app.common.WebViewInjector;
import app.m3u8.CdnUrls;
import app.m3u8.CryptoUtils;
import app.m3u8.FileTypes;
import app.m3u8.ThreadPoolManager;
import downloader.DownloadServiceHolder;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class FileCleaner extends AppUtils {

    /**
     * When called on the main thread, the deletion is asynchronous, so the queue removals below
     * can run before the file is gone; callers cannot rely on the file being deleted when this
     * returns.
     */
    public static void cleanupDownload(final Context context, final String name, final String path) {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                String filePath = path;
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                    String absolutePath = file.getAbsolutePath();
                    // Rescans the deleted file when it ends with one of the known media suffixes.
                    Iterator<String> it = FileTypes.getInstance().videoSuffixes.iterator();
                    // Video suffixes are checked first, then audio, then image; the first match in
                    // any list leads to one scanMediaFile call, and no match leaves the labeled
                    // loop without scanning.
                    search:
                    while (true) {
                        if (!it.hasNext()) {
                            Iterator<String> it2 = FileTypes.getInstance().audioSuffixes.iterator();
                            do {
                                if (!it2.hasNext()) {
                                    Iterator<String> it3 = FileTypes.getInstance().imageSuffixes.iterator();
                                    do {
                                        if (!it3.hasNext()) {
                                            break search;
                                        }
                                    } while (!absolutePath.endsWith(it3.next()));
                                    break;
                                }
                            } while (!absolutePath.endsWith(it2.next()));
                        } else if (!absolutePath.endsWith(it.next())) {
                            continue;
                        }
                        AppUtils.scanMediaFile(context, absolutePath);
                        break;
                    }
                } else {
                    // Reached only when nothing exists at path; the temp path derived from it is
                    // deleted instead, and no media rescan happens.
                    File file2 = new File(CryptoUtils.tempPath(filePath));
                    if (file2.exists()) {
                        file2.delete();
                    }
                }
                // Runs whether or not anything was deleted, with the absolute form of path as the
                // tracker key.
                DownloadTracker.getInstance().removeTask(file.getAbsolutePath());
            }
        };
        // Disk work stays off the main thread; on any other thread it runs synchronously before
        // the queue removals.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadPoolManager.getInstance().execute(runnable);
        } else {
            runnable.run();
        }
        DownloadPriorityQueue.getInstance(context).remove(CryptoUtils.taskKey(name, path), context);
        DownloadQueue.getInstance(context).removeTask(CryptoUtils.taskKey(name, path), context);
        DownloadServiceHolder.remove(CryptoUtils.taskKey(name, path), path);

        // A second later, on the computation scheduler, the notifier queues the follow-up for the
        // removed task (its notification is cancelled). Errors are printed and logged, never
        // rethrown to the caller.
        Observable.timer(1, TimeUnit.SECONDS, Schedulers.computation()).subscribe(
                count -> DownloadNotifier.getInstance().showFallback(CryptoUtils.taskKey(name, path), context),
                th -> {
                    th.printStackTrace();
                    CdnUrls.getInstance();
                    CdnUrls.logException(th);
                });
        NetworkType.clear(path);
        WebViewInjector.removeTiming(path);
        DownloadManager.removeRetryState(path);
    }
}
