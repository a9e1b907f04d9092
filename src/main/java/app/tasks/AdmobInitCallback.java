/*
 * Completion callback for ad SDK setup: it marks AdManager initialized and logs the time taken
 * since the start time given to the constructor.
 */
package app.tasks;

import app.util.DurationFormatter;
import app.report.ErrorReporter;

public final class AdmobInitCallback implements kotlin.jvm.functions.Function0 {
    public final long startTime;

    public AdmobInitCallback(long j) {
        this.startTime = j;
    }

    @Override
    public final Object invoke() {
        ads2.AdManager.initialized = true;
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        // Elapsed times of zero or less are not logged.
        if (currentTimeMillis > 0) {
            String format = DurationFormatter.format(currentTimeMillis, "ProtectWorker doWork initAdmob success , costTime:");
            ErrorReporter.log(format);
        }
        return null;
    }
}
