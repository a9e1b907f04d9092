package app.applock.unlock;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel;
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.db.entity.LayoutConfig;

/**
 * Groups the stored custom unlock times by the packages they name into the view model's
 * groupedRecords (the rule being edited, when its id is given, left out), for the editor's overlap
 * check. kind 0 is this check; the job service that made kind 1 stays out of the build.
 */
public final class UnlockTaskRunner implements Runnable {
    public final Context context;
    public final CustomUnLockTimeViewModel viewModel;
    public final Long editedId;
    public final int kind;

    public UnlockTaskRunner(Context context, CustomUnLockTimeViewModel viewModel, Long editedId, int kind) {
        this.context = context;
        this.viewModel = viewModel;
        this.editedId = editedId;
        this.kind = kind;
    }

    @Override
    public void run() {
        List<LayoutConfig> all;
        try {
            all = CustomUnlockTimeDatabase.getInstance(context).customUnlockTimeDao().getAll();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
            all = new ArrayList<>();
        }
        HashMap<String, List<LayoutConfig>> grouped = new HashMap<>();
        for (LayoutConfig config : all) {
            if (config.tags == null || (editedId != null && config.startTime == editedId)) continue;
            for (String packageName : config.tags) {
                List<LayoutConfig> rules = grouped.get(packageName);
                if (rules == null) {
                    rules = new ArrayList<>();
                    grouped.put(packageName, rules);
                }
                rules.add(config);
            }
        }
        viewModel.setGroupedRecords(grouped);
    }
}
