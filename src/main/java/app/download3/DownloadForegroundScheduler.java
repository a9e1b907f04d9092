/*
 * Serves the download proxy interface from an in-process HeartbeatStorage: enqueue and every
 * status and byte query delegate to it, the connection hooks do nothing, and the proxy always
 * reports itself connected and not foreground-capable. On Android 15 and later,
 * updateForegroundNotification also ties a download to a user-initiated JobScheduler job whose id
 * is the download id. Status 3 schedules one when DownloadTransferService finds none for that id,
 * and statuses 0, -1, -2 and -3 finish and drop a found one. pendingNotifications is static, so
 * every instance shares it.
 */
package app.download3;

import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.liulishuo.filedownloader.services.DownloadTransferService;

import app.appcontext.AppContextHolder;
import app.downloadcallback.DownloadListener;
import app.downloadproxy.DownloadServiceProxy;

import java.util.HashMap;

public final class DownloadForegroundScheduler implements DownloadServiceProxy {
    public final HeartbeatStorage storage = new HeartbeatStorage();
    /**
     * Keyed by download id. It is filled just before a job is scheduled and emptied for statuses
     * 0, -1 and -3, while -2 leaves its entry.
     */
    public static final HashMap<Integer, Notification> pendingNotifications = new HashMap<>();

    @Override
    public final void onServiceStart() {
    }

    @Override
    public final void attachContext(Context context) {
    }

    @Override
    public final void detachContext(Context context) {
    }

    @Override
    public final boolean isConnected() {
        return true;
    }

    @Override
    public final void runOnReady(Context context, Runnable callback) {
    }

    @Override
    public final boolean supportsForeground() {
        return false;
    }

    @Override
    public final boolean enqueue(String url, String path, int id, int taskType, int priority, DownloadListener listener, boolean singleTask) {
        // The sixth argument is always false here, and true is returned whatever storage.enqueue
        // does.
        storage.enqueue(url, path, id, taskType, priority, false, listener, singleTask);
        return true;
    }

    @Override
    public final byte getStatus(int id) {
        return storage.getStatus(id);
    }

    @Override
    public final boolean isIdle() {
        // Idle means the storage holds no tasks at all.
        return storage.tasks.count() <= 0;
    }

    @Override
    public final boolean isPaused(int id) {
        return storage.isPaused(id);
    }

    @Override
    public final boolean isDownloading(int id) {
        return storage.isDownloading(id);
    }

    @Override
    public final long getDownloadedBytes(int id) {
        return storage.getDownloadedBytes(id);
    }

    @Override
    public final long getTotalBytes(int id) {
        return storage.getTotalBytes(id);
    }

    @Override
    public final void updateForegroundNotification(int id, Notification notification) {
        // Below API 35 no job is scheduled or finished, so the call has no effect.
        if (Build.VERSION.SDK_INT >= 35) { // Android 15
            HeartbeatStorage storage = this.storage;
            byte status = storage.getStatus(id);

            if (status == 3) {
                boolean infoFound = DownloadTransferService.a(id) != null;
                // Schedules only when DownloadTransferService finds no job for this id, so a
                // repeated status-3 update while one is found schedules nothing.
                if (!infoFound) {
                    // The job id equals the download id, network type 1 means any network, and the
                    // estimated size passed is the bytes downloaded so far.
                    pendingNotifications.put(id, notification);
                    // Schedule a user-initiated transfer job for this download
                    JobInfo info = JobInfoNetworkBytes.setEstimatedNetworkBytes(JobInfoUserInitiator.setUserInitiated(
                                    new JobInfo.Builder(id,
                                            new ComponentName(AppContextHolder.context, DownloadTransferService.class)))
                            .setRequiredNetworkType(1), storage.getDownloadedBytes(id)).build();
                    ((JobScheduler) AppContextHolder.context.getSystemService("jobscheduler")).schedule(info);
                }
            } else if (status == 0 || status == -1 || status == -2 || status == -3) {
                // For statuses 0, -1, -2 and -3, a job found for this id is finished and removed.
                JobParameters found = DownloadTransferService.a(id);
                // A null lookup means there is no job to finish, but the notification entry is
                // still handled below.
                if (found != null) {
                    DownloadTransferService.b.jobFinished(found, false);
                    DownloadTransferService.b.a.remove(found);
                }

                // Status -2 keeps its pending notification. Statuses 0, -1 and -3 discard it.
                if (status != -2) {
                    pendingNotifications.remove(id);
                }
            }
        }
    }

    @Override
    public final void clearAll() {
        storage.clearAll();
    }
}
