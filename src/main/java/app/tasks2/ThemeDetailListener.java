/*
 * Reacts to a checked result on the target ThemeDetailActivity by queuing a ThemeBackgroundTask in
 * the background for the theme on the activity's current page.
 */
package app.tasks2;

import android.view.View;

import app.db.entity.ThemeLockItem;
import app.recycler.BaseListAdapter;
import app.theme2.ThemeBackgroundTask;
import app.util6.ThreadUtils;

import com.talvelor.applock.theme.ThemeDetailActivity;
import com.talvelor.applock.theme.vm.ThemeDetailViewModel;

import java.util.ArrayList;

import callbacks.CamouflageResultHandler;

/**
 * target is the ThemeDetailActivity whose checked page is handled.
 */
public final class ThemeDetailListener implements CamouflageResultHandler {
    @Override
    public void onResult(View view, int position, boolean checked) {
        ThemeDetailActivity activity;
        ThemeLockItem themeLockItem;
        int currentIndex;
        BaseListAdapter baseListAdapter;
        ArrayList arrayList;
        int dataListSize = 0;
        // Goes on only when checked is true and the current index lies inside the pager adapter's
        // list; a missing adapter or list counts as size 0. So, for example, index 0 with no list,
        // or index 3 in a list of 3, does nothing.
        if (checked && (currentIndex = (activity = (ThemeDetailActivity)target).getCurrentIndex()) >= 0 && currentIndex < ((baseListAdapter = activity.vpAdapter) == null || (arrayList = baseListAdapter.getBaseList()) == null ? dataListSize : arrayList.size()) && (baseListAdapter = activity.vpAdapter) != null) {
            ArrayList arrayList2;
            // A null entry at that index also stops here, without starting a task.
            themeLockItem = (arrayList2 = baseListAdapter.getBaseList()) == null ? null : (ThemeLockItem) arrayList2.get(activity.getCurrentIndex());
            if (themeLockItem != null) {
                ThemeDetailViewModel viewModel = activity.mViewModel;
                int index = activity.getCurrentIndex();
                // Throws NullPointerException here when mViewModel is null, before any task is
                // queued.
                viewModel.getClass();
                ThreadUtils.executeBackground(new ThemeBackgroundTask(themeLockItem, activity, viewModel, index));
            }
        }
    }

    public ThemeDetailListener(Object target) {
        this.target = target;
    }

    public final Object target;
}
