/*
 * Runnable that reloads the shared LockManager's lock config and then its compatibility data, both
 * from MainApplication.appContext, so that context must be set before this runs.
 */
package app.tasks;

import app.MainApplication;
import app.lock2.LockManager;
import com.talvelor.applock.lockservice.LockService;

import java.util.HashMap;

public final class AppStateSyncTask implements Runnable {

    @Override
    public final void run() {
        ServiceMessageHandler handler = LockService.messageHandler;
        HashMap cache = LockManager.sCache;
        LockManager lockManager = LockManager.InstanceHolder.INSTANCE;
        lockManager.loadLockConfig(MainApplication.appContext);
        lockManager.loadLockCompat(MainApplication.appContext);
    }
}
