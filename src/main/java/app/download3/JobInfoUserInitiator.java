/*
 * Marks a JobInfo.Builder as a user-initiated job and returns the same builder for chaining.
 */
package app.download3;

import android.app.job.JobInfo;

// JobInfo.Builder helper methods
public final class JobInfoUserInitiator {

    public static JobInfo.Builder setUserInitiated(JobInfo.Builder builder) {
        return builder.setUserInitiated(true);
    }
}
