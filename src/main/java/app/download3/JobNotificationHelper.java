package app.download3;

import android.app.Notification;
import android.app.job.JobParameters;
import android.app.job.JobService;

// JobService notification helper (API 34 and later)
public final class JobNotificationHelper {

    /**
     * Ties the notification to the running user-initiated job; it is removed when the job ends.
     */
    public static void showNotification(JobService service, JobParameters params, int notificationId,
            Notification notification) {
        service.setNotification(params, notificationId, notification, JobService.JOB_END_NOTIFICATION_POLICY_REMOVE);
    }
}
