package lockservice;

import android.content.Context;
import android.content.Intent;

import app.tasks.LockServiceLauncher;

import com.talvelor.applock.lockservice.LockService;

/**
 * Kind 0 stops the lock service when locking is switched off; the launcher is the one that
 * started it.
 */
public final class LauncherTask implements Runnable {
    public final int kind;
    public final LockServiceLauncher launcher;
    public final Context context;

    public LauncherTask(int kind, LockServiceLauncher launcher, Context context) {
        this.kind = kind;
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public final void run() {
        if (kind == 0 && LockServiceLauncher.isServiceRunning(context)) {
            context.stopService(new Intent(context, LockService.class));
        }
    }
}
