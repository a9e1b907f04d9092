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
import app.service.DownloadServiceHolder;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.schedulers.Schedulers;

/**
 * Removes a download's file and every queue, tracker and per-path entry keyed by it, then
 * schedules a notification for the removed task.
 */
public final class FileCleaner extends AppUtils {

    /**
     * The file work may run on the pool, but the queue removals, subscription and per-path
     * clearing below always run on the calling thread.
     */
    public static void cleanupDownload(final Context context, final String name, final String path) {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                String filePath = path;
                File file = new File(filePath);
                // The temp file is deleted only when the final file is absent; if the final file
                // exists, only that file is deleted.
                if (file.exists()) {
                    file.delete();
                    String absolutePath = file.getAbsolutePath();
                    // Rescans the deleted file when it ends with one of the known media suffixes.
                    Iterator<String> it = FileTypes.getInstance().videoSuffixes.iterator();
                    // Checks video, then audio, then image suffixes. The first match reaches the
                    // media scan. Running out of all three breaks the labelled loop with no scan.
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
                    File file2 = new File(CryptoUtils.tempPath(filePath));
                    if (file2.exists()) {
                        file2.delete();
                    }
                }
                // Runs in both branches and always uses the final file's absolute path, even when
                // only the temp file was deleted.
                DownloadTracker.getInstance().removeTask(file.getAbsolutePath());
            }
        };
        // On the main thread the disk work goes to the pool so it does not block the UI. The
        // removals below may then finish before the file is gone.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadPoolManager.getInstance().execute(runnable);
        } else {
            runnable.run();
        }
        // All three removals use the same key built from name and path, so it must match the key
        // used when the task was queued.
        DownloadPriorityQueue.load(context).removeId(CryptoUtils.taskKey(name, path), context);
        DownloadQueue.getInstance(context).removeTask(CryptoUtils.taskKey(name, path), context);
        DownloadServiceHolder.Holder.INSTANCE.remove(CryptoUtils.taskKey(name, path), path);

        // Subscribes the notifier through the delay and main-thread operators.
        kh.e_2.a_2 emptySource = new kh.e_2.a_2<>();
        nh.k_2.e.c().getClass();
        bh.e_2 source = new kh.e_2<>(emptySource);
        TimeUnit unit = TimeUnit.SECONDS;
        bh.h_2 computation = Schedulers.computation();
        fh.c_2 delayOperator = new gh.g_2<>(unit, computation);
        fh.b_2 onSubscribe = source.a;
        nh.k_2.e.c().getClass();
        dh.a_2 mainSchedulers;
        // Publishes a single shared instance. If another thread's compareAndSet wins, this
        // thread's instance is dropped and the outer loop reads the stored one.
        lookup:
        while (true) {
            AtomicReference<dh.a_2> holder = dh.a_2.b;
            mainSchedulers = holder.get();
            if (mainSchedulers != null) {
                break;
            }
            mainSchedulers = new dh.a_2();
            do {
                if (holder.compareAndSet(null, mainSchedulers)) {
                    break lookup;
                }
            } while (holder.get() == null);
        }
        dh.b_2 mainThread = mainSchedulers.a;
        int bufferSize = kh.c_2.a;
        if (bufferSize <= 0) {
            bufferSize = kh.c_2.a;
        }
        nh.k_2 hooks = nh.k_2.e;
        hooks.c().getClass();
        bh.i_2 subscriber = new bh.i_2() {
            @Override
            public final void d(Object value) {
                Integer count = (Integer) value;
                DownloadNotifier.getInstance().showFallback(CryptoUtils.taskKey(name, path), context);
            }

            @Override
            public final void onCompleted() {
            }

            // Errors are printed and logged, never rethrown to the caller.
            @Override
            public final void onError(Throwable th) {
                th.printStackTrace();
                CdnUrls.getInstance();
                CdnUrls.logException(th);
            }
        };
        mh.a_2 safeSubscriber = new mh.a_2<>(subscriber);
        try {
            hooks.c().getClass();
            subscribe:
            {
                Throwable failure;
                failed:
                {
                    gh.h_2 observeOn;
                    try {
                        nh.k_2.e.c().getClass();
                        observeOn = new gh.h_2<>(mainThread, safeSubscriber, bufferSize);
                        b4.d_2 producer = new b4.d_2(observeOn);
                        bh.i_2 child = observeOn.e;
                        child.g(producer);
                        kh.f_2 subscriptions = child.a;
                        subscriptions.c(observeOn.f);
                        subscriptions.c(observeOn);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    try {
                        nh.k_2.e.c().getClass();
                        bh.i_2 delayed = (bh.i_2) delayOperator.a(observeOn);
                        try {
                            delayed.e();
                            onSubscribe.a(delayed);
                            break subscribe;
                        } catch (Throwable t) {
                            ErrorUtils.throwIfFatal(t);
                            delayed.onError(t);
                            break subscribe;
                        }
                    } catch (Throwable t) {
                        try {
                            ErrorUtils.throwIfFatal(t);
                            observeOn.onError(t);
                            break subscribe;
                        } catch (Throwable t2) {
                            try {
                                ErrorUtils.throwIfFatal(t2);
                                observeOn.onError(t2);
                                break subscribe;
                            } catch (Throwable t3) {
                                failure = t3;
                            }
                        }
                    }
                }
                // Every catch passes its error to ErrorUtils.throwIfFatal before delivering it
                // anywhere.
                ErrorUtils.throwIfFatal(failure);
                safeSubscriber.onError(failure);
            }
            nh.k_2.e.c().getClass();
        } catch (Throwable t) {
            ErrorUtils.throwIfFatal(t);
            // When safeSubscriber.a.b is true, the error is not passed to onError.
            if (safeSubscriber.a.b) {
                nh.h_2.a(nh.h_2.b(t));
            } else {
                try {
                    safeSubscriber.onError(nh.h_2.b(t));
                } catch (Throwable t2) {
                    ErrorUtils.throwIfFatal(t2);
                    // If onError itself throws, both errors are combined into one exception that
                    // is passed to nh.h_2.b and then thrown to the caller.
                    String message = "Error occurred attempting to subscribe [" + t.getMessage()
                            + "] and then again while trying to pass to onError.";
                    eh.d_2 error = new eh.d_2(message, t2);
                    nh.h_2.b(error);
                    throw error;
                }
            }
        }
        NetworkType.clear(path);
        WebViewInjector.removeTiming(path);
        DownloadManager.removeRetryState(path);
    }
}
