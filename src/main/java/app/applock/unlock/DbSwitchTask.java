/*
 * Runnable that does one database job picked by kind. Kind 0 updates a LayoutConfig through the
 * custom unlock time DAO and then reloads LockManager's unlock times. Kind 1 deletes all browser
 * history and posts -1 to the history view model's delete position. Any other kind passes target
 * and argument to xa_2.a. Target and argument are untyped and cast in run, so each caller must
 * pair the kind with the matching types.
 */
package app.applock.unlock;

import android.app.Activity;
import android.database.sqlite.SQLiteFullException;

import com.inmobi.media.xa_2;
import com.talvelor.applock.customlock.CustomUnlockTimeMainActivity;
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase;
import com.talvelor.browser.database.db.BrowserDatabase;
import com.talvelor.browser.history.vm.HistoryViewModel;

import app.db.entity.LayoutConfig;
import app.lock2.LockManager;

public final class DbSwitchTask implements Runnable {

    // Selects which of the jobs below this runnable performs.
    public final int kind;
    /**
     * For kind 0 this is a CustomUnlockTimeMainActivity, for kind 1 an Activity, and otherwise an
     * xa_2.
     */
    public final Object target;
    /**
     * For kind 0 this is a LayoutConfig, for kind 1 a HistoryViewModel, and otherwise a String.
     */
    public final Object argument;

    public DbSwitchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Every kind other than 0 and 1 lands here, and a mismatched target or argument fails
            // with ClassCastException.
            default:
                xa_2.a((xa_2) target, (String) argument);
                return;
            case 1:
                BrowserDatabase.getInstance((Activity) target).getHistoryDao().deleteAll();
                ((HistoryViewModel) argument).getDeletePosition().postValue(-1);
                return;
            case 0:
                final CustomUnlockTimeMainActivity customUnlockTimeMainActivity = (CustomUnlockTimeMainActivity) target;
                LayoutConfig config = (LayoutConfig) argument;
                try {
                    CustomUnlockTimeDatabase.getInstance(customUnlockTimeMainActivity).customUnlockTimeDao().update(config);
                } catch (SQLiteFullException ignored) {
                    ignored.printStackTrace();
                }
                // This runs even when the update hit a full disk, so LockManager reloads whatever
                // is stored.
                LockManager.InstanceHolder.INSTANCE.loadCustomUnlockTimes();
                return;
        }
    }
}
