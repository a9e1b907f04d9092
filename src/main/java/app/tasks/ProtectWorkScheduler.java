package app.tasks;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.talvelor.applock.lockservice.ServiceProtectWorker;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the periodic "protect_service_work" that restarts the lock service, or cancels it.
 */
public final class ProtectWorkScheduler {
    public static final String WORK_NAME = "protect_service_work";

    public static void schedule(Context context, boolean enable) {
        try {
            WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
            if (enable) {
                // 15 minutes is WorkManager's shortest period; KEEP leaves a scheduled run as it is.
                PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ServiceProtectWorker.class, 15, TimeUnit.MINUTES).build();
                workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
            } else {
                workManager.cancelUniqueWork(WORK_NAME);
            }
        } catch (Exception e) {
            // WorkManager is not initialised in every process.
            e.printStackTrace();
        }
    }
}
