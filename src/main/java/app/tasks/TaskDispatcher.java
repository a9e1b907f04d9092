/*
 * Runnable whose kind picks one of five jobs on the given target: starting a LockService's
 * monitor, counting down a SortTask, calling l1_2.c or xa_2.b, or, for any other kind, removing a
 * tag from stored custom unlock time records. The target must have the type its kind expects, or
 * the cast throws ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import app.MainApplication;
import app.applock.sort.SortTask;
import app.db.entity.LayoutConfig;
import app.lock2.LockManager;
import com.inmobi.media.l1_2;
import com.inmobi.media.xa_2;
import com.talvelor.applock.lockservice.LockService;
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ServiceMessageHandler handler = LockService.messageHandler;
                ((LockService) target).startMonitor();
                break;
            case 1:
                SortTask sortTask = (SortTask) target;
                // Each run uses up one pending step, and listener.onFinished fires only when the
                // count reaches 0. Example: pendingCount 2 becomes 1 with no call, then 0 and
                // onFinished, and a third run reaches -1 and throws with that count.
                int i = sortTask.pendingCount - 1;
                sortTask.pendingCount = i;
                if (i <= 0) {
                    if (i < 0) {
                        throw new IllegalStateException(String.valueOf(sortTask.pendingCount));
                    }
                    sortTask.listener.onFinished();
                }
                break;
            case 2:
                l1_2.c((l1_2) target);
                break;
            case 3:
                xa_2.b((xa_2) target);
                break;
            default:
                HashMap cache = LockManager.sCache;
                ConcurrentHashMap concurrentHashMap = LockManager.InstanceHolder.INSTANCE.customUnlockTimes;
                // Here the target is a String key into LockManager.customUnlockTimes and is also
                // the tag removed from each record.
                String str = (String) target;
                if (concurrentHashMap.containsKey(str)) {
                    // remove can still return null if another thread took the entry after
                    // containsKey, and the null check below covers that.
                    List<LayoutConfig> list = (List) concurrentHashMap.remove(str);
                    if (list != null && !list.isEmpty()) {
                        ArrayList arrayList = new ArrayList();
                        for (LayoutConfig layoutConfig : list) {
                            Context context = MainApplication.appContext;
                            // The config's startTime serves as the id for fetching the stored
                            // record.
                            long j = layoutConfig.startTime;
                            LayoutConfig stored;
                            try {
                                stored = CustomUnlockTimeDatabase.getInstance(context).customUnlockTimeDao().getById(j);
                            } catch (SQLiteFullException th) {
                                th.printStackTrace();
                                stored = null;
                            }
                            if (stored != null) {
                                // The tag is removed from the record fetched from the database,
                                // and that record is the one written back.
                                stored.tags.remove(str);
                                arrayList.add(stored);
                            }
                        }
                        // Only records still found in storage are written back, one update each.
                        // A full database drops the remaining updates.
                        if (!arrayList.isEmpty()) {
                            Context context2 = MainApplication.appContext;
                            try {
                                for (Object record : arrayList) {
                                    CustomUnlockTimeDatabase.getInstance(context2).customUnlockTimeDao().update((LayoutConfig) record);
                                }
                            } catch (SQLiteFullException th2) {
                                th2.printStackTrace();
                            }
                        }
                    }
                }
                break;
        }
    }
}
