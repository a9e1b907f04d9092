/*
 * Keeps one shared map from download URL to task and holds a partial wake lock while any tracked
 * task is still working. addTask and removeTask change the map under the instance lock and post a
 * TaskChangedEvent after each change. releaseWakeLockAndStop walks the same map under that lock,
 * and it releases the wake lock only when no task reports status 1, 2, 3, 5 or 6. It can then stop
 * the download service.
 */
package app.common;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import download.db.DownloadRecords;
import downloader.DownloadServiceHolder;
import downloader.DownloadTask;
import app.m3u8.CostStrategy;
import config.RemoteConfig;
import event.TaskChangedEvent;

public final class DownloadTracker {

  public HashMap<String, DownloadTask> tasks;
  public PowerManager.WakeLock wakeLock;
  public static DownloadTracker instance;

  public static DownloadTracker getInstance() {
    if (instance == null) {
      instance = new DownloadTracker();
      instance.tasks = new HashMap();
    }
    return instance;
  }

  /**
   * An empty URL, a null task or a URL already present is ignored with no event posted, so the
   * first task stored for a URL is kept.
   */
  public final synchronized void addTask(String url, DownloadTask task) {
    if (tasks == null) {
      tasks = new HashMap();
    }
    if (TextUtils.isEmpty(url) || task == null || tasks.containsKey(url)) {
      return;
    }
    tasks.put(url, task);
    EventBus.getDefault().post(new TaskChangedEvent());
  }

  public final void acquireWakeLock(Context context) {
    try {
      // At most one lock exists until releaseWakeLockAndStop nulls the field, so repeated calls
      // while it is set do nothing.
      if (wakeLock == null) {
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
            context.getPackageName() + ":wakeLock");
        wakeLock.acquire();
      }
    } catch (Exception e2) {
      e2.printStackTrace();
    }
  }

  public final void releaseWakeLockAndStop(Context context) {
    try {
      HashMap<String, DownloadTask> hashMap = tasks;
      if (hashMap != null) {
        // Holds the same lock as addTask and removeTask, so the map cannot change while it is
        // walked.
        synchronized (this) {
          try {
            Iterator<String> iterator = tasks.keySet().iterator();
            while (iterator.hasNext()) {
              DownloadTask downloadTask = tasks.get(iterator.next());
              // Keep the wake lock while any task is still in progress
              if (downloadTask != null && (downloadTask.getStatus() == 1 || downloadTask.getStatus() == 2 || downloadTask.getStatus() == 6 || downloadTask.getStatus() == 5 || downloadTask.getStatus() == 3)) {
                // Returning here also skips the service stop, so a single working task keeps
                // everything running.
                return;
              }
            }
          } catch (Exception e2) {
            e2.printStackTrace();
          }
        }
      }
      if (wakeLock != null && wakeLock.isHeld()) {
        wakeLock.release();
      }
      // Cleared so that the next acquireWakeLock builds a fresh lock.
      wakeLock = null;
      // The service is stopped only when the remote flag is true and the device runs API 26 or
      // later.
      if (!RemoteConfig.getInstance().getBoolean(context, "is_unbind_download_service", false) || Build.VERSION.SDK_INT < 26) {
        return;
      }
      int activeCount = DownloadRecords.getInstance().countActiveRecords(context);
      if (activeCount != 0) {
        return;
      }
      // Continues only while the service is bound; it is let go once no download runs.
      if (DownloadServiceHolder.isServiceRunning()) {
        DownloadServiceHolder.stop();
      }
    } catch (Exception e2) {
      e2.printStackTrace();
    }
  }

  /**
   * The change event is posted even when the key was not present.
   */
  public final synchronized void removeTask(String str) {
    if (tasks != null) {
      if (!TextUtils.isEmpty(str)) {
        tasks.remove(str);
        EventBus.getDefault().post(new TaskChangedEvent());
      }
    }
  }
}
