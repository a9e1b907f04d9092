/*
 * Sets the maximum content-trigger delay on a JobInfo builder.
 */
package notification.util;

import android.app.job.JobInfo;

public final class JobUtil {
    public static void setTriggerMaxDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentMaxDelay(j);
    }
}
