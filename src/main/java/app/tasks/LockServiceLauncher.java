/*
 * Starts the foreground LockService and checks whether it already runs. isServiceRunning scans the
 * system's running-service list for the LockService class name, and startLockService uses it to
 * choose between skipping, adjusting the LockManager pause flag and launching. The instance
 * methods move that work off the caller's thread.
 */
package app.tasks;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.lock2.LockManager;
import app.util.ProtoFactory;
import app.util6.ThreadUtils;

import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.lockservice.LockService;

import java.util.ArrayList;
import java.util.HashMap;

public final class LockServiceLauncher {
    public static LockServiceLauncher instance;

    /**
     * Lazily creates one shared instance under the class lock.
     */
    public static synchronized LockServiceLauncher getInstance() {
        LockServiceLauncher lockServiceLauncher;
        synchronized (LockServiceLauncher.class) {
            if (instance == null) {
                instance = new LockServiceLauncher();
            }
            lockServiceLauncher = instance;
        }
        return lockServiceLauncher;
    }

    public static boolean isServiceRunning(final Context context) {
        final String name = LockService.class.getName();
        boolean running = false;
        try {
            // Returns false when the ActivityManager is missing or the query throws, so callers
            // then treat the service as stopped.
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null) {
                ArrayList<ActivityManager.RunningServiceInfo> runningServices = (ArrayList) activityManager.getRunningServices(Integer.MAX_VALUE);
                for (int i = 0; i < runningServices.size(); i++) {
                    if (runningServices.get(i).service.getClassName().equals(name)) {
                        return true;
                    }
                }
                return running;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return running;
    }

    public static void startLockService(Context context, String action, boolean force) {
        try {
            HashMap cache = LockManager.sCache;
            LockManager lockManager = LockManager.InstanceHolder.INSTANCE;
            if (LockManager.hasOverlayPermission()) {
                boolean isServiceRunning = isServiceRunning(context);
                // A running service is left alone unless force is set, and on SDK 33 and later the
                // notification check event is still posted.
                if (isServiceRunning && !force) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        LiveEventBus.get("check_notification").post(1);
                        return;
                    }
                    return;
                }
                // The manager believes the service was started but it is not running, so it is
                // marked paused before the restart.
                if (lockManager.lockServiceStarted && !isServiceRunning) {
                    lockManager.isPaused = true;
                }
                // While the stored version code is below 1430, the pause flag is cleared and 1430
                // is stored, so later calls skip this block and keep any pause set above.
                if (1430 > ProtoFactory.getInt("app_version_code", 0)) {
                    lockManager.isPaused = false;
                    ProtoFactory.putInt(1430, "app_version_code");
                }
                Intent intent = new Intent(context, (Class<?>) LockService.class);
                intent.addFlags(32);
                if (!TextUtils.isEmpty(action)) {
                    intent.setAction(action);
                }
                ContextCompat.startForegroundService(context, intent);
                if (Build.VERSION.SDK_INT >= 33) {
                    LiveEventBus.get("check_notification").postDelay(Integer.valueOf(1), 200L);
                }
            }
        } catch (Throwable th) {
            // Any Throwable from the checks or the start is printed and not rethrown.
            th.printStackTrace();
        }
    }

    public final void startLockServiceDelayed(final Context context, final String action) {
        // Runs a non-forced start with no action on a background thread, so a running service is
        // not restarted.
        ThreadUtils.executeBackground(new Runnable() {
            @Override
            public final void run() {
                LockServiceLauncher.startLockService(context, null, false);
            }
        });
    }

    public final void scheduleStartCheck(Context context) {
        // ActionTask kind 0 receives the context as payload and runs on the pool.
        ThreadUtils.executeOnPool(2, new ActionTask(0, this, context));
    }
}
