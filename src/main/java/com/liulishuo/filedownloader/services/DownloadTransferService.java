/*
 * Job service that, on API level 35 and above, runs jobs for which
 * DownloadForegroundScheduler.pendingNotifications holds a notification. It shows that
 * notification through JobNotificationHelper and records the job parameters in a. The static b
 * exposes the live instance from onCreate until onDestroy, so the static a(int) can find a
 * recorded job by its id.
 */
package com.liulishuo.filedownloader.services;

import app.download3.DownloadForegroundScheduler;
import app.download3.JobNotificationHelper;

import android.app.Notification;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import java.util.ArrayList;

public class DownloadTransferService extends JobService {
    // Running service instance, null while the service is not created
    public static DownloadTransferService b;
    // Jobs started with a notification attached
    public final ArrayList<JobParameters> a = new ArrayList<>();

    /**
     * Returns the first recorded job with the given id. Returns null when no instance is alive or
     * when no id matches.
     */
    public static JobParameters a(int i) {
        if (b != null) {
            for (int index = 0; index < b.a.size(); index++) {
                if (b.a.get(index).getJobId() == i) {
                    return b.a.get(index);
                }
            }
            return null;
        }
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        b = this;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        // The list is emptied before b is dropped, so a later lookup finds neither the instance
        // nor its recorded jobs.
        this.a.clear();
        b = null;
    }

    @Override // android.app.job.JobService
    public final boolean onStartJob(JobParameters jobParameters) {
        int jobId = jobParameters.getJobId();
        // Returning false tells the system the job is already done, so nothing is shown or
        // recorded below API 35.
        if (Build.VERSION.SDK_INT < 35) {
            return false;
        }
        Notification notification = DownloadForegroundScheduler.pendingNotifications.get(jobId);
        // A job id with no pending notification is finished at once, the same way.
        if (notification == null) {
            return false;
        }
        JobNotificationHelper.showNotification(this, jobParameters, jobId, notification);
        // Returning true keeps the job running until jobFinished is called for it.
        this.a.add(jobParameters);
        return true;
    }

    @Override // android.app.job.JobService
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule the stopped job.
        return true;
    }
}
