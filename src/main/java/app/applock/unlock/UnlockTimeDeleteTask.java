package app.applock.unlock;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel;
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase;

import app.lock2.LockManager;

/**
 * Deletes one custom unlock time by id. It then ends as a save does (successState: the list
 * reloads and the editor closes) and reloads LockManager's unlock times.
 */
public final class UnlockTimeDeleteTask implements Runnable {

    public final Context context;
    public final long unlockTimeId;
    public final CustomUnLockTimeViewModel viewModel;

    public UnlockTimeDeleteTask(Context context, long unlockTimeId, CustomUnLockTimeViewModel viewModel) {
        this.context = context;
        this.unlockTimeId = unlockTimeId;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        final long unlockTimeId = this.unlockTimeId;
        try {
            CustomUnlockTimeDatabase.getInstance(context).customUnlockTimeDao().deleteById(unlockTimeId);
        } catch (SQLiteFullException ignored) {
            // A full database is only logged. The state post and the reload below still run.
            ignored.printStackTrace();
        }
        viewModel.getSuccessState().postValue(true);
        LockManager.InstanceHolder.INSTANCE.loadCustomUnlockTimes();
    }
}
