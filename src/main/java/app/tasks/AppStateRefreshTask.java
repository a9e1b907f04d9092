/*
 * Reloads the shared LockManager's locked-app list and then its custom unlock times, the same pair
 * of calls ServiceCheckTask makes while the list is still null.
 */
package app.tasks;

import app.lock2.LockManager;
import com.talvelor.applock.lockservice.LockService;

import java.util.HashMap;

public final class AppStateRefreshTask implements Runnable {

    @Override
    public final void run() {
        ServiceMessageHandler handler = LockService.messageHandler;
        HashMap cache = LockManager.sCache;
        LockManager lockManager2 = LockManager.InstanceHolder.INSTANCE;
        lockManager2.setLockedApps(LockManager.copyLockedApps());
        lockManager2.loadCustomUnlockTimes();
    }
}
