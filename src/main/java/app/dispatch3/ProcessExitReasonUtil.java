/*
 * Reads recent process exit records for one package from ActivityManager, passing pid 0 so any
 * process matches and capping the list at 10 entries.
 */
package app.dispatch3;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasonUtil {
    public static List getExitReasons(ActivityManager activityManager, String packageName){
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }
}
