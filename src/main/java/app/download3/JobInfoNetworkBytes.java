/*
 * Sets a job's estimated download size to the given bytes, with zero upload bytes.
 */
package app.download3;

import android.app.job.JobInfo;

public final class JobInfoNetworkBytes {

    public static JobInfo.Builder setEstimatedNetworkBytes(JobInfo.Builder builder, long bytes) {
        return builder.setEstimatedNetworkBytes(bytes, 0L);
    }
}
