/*
 * Static job helpers: one no-op hook, and one that adds a content-URI trigger to a builder.
 */
package app.locale;

import android.app.job.JobInfo;

public final class JobTriggerCompat {
  public static void doNothing() {}

  public static void addTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
    builder.addTriggerContentUri(uri);
  }
}
