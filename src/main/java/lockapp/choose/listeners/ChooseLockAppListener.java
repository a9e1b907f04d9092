/*
 * Bridges the multi-select lock-app adapter's selection events to ChooseLockAppActivity. A long
 * press starts drag selection at the pressed position, and any selection change asks the activity
 * to refresh its selected apps.
 */
package lockapp.choose.listeners;

import app.dragselect.DragSelectTouchListener;

import com.talvelor.applock.startup.password.ChooseLockAppActivity;
import com.talvelor.applock.startup.password.adapter.MultiSelectLockAppAdapter;

public final class ChooseLockAppListener implements MultiSelectLockAppAdapter.SelectionListener {
    public final ChooseLockAppActivity activity;

    public ChooseLockAppListener(ChooseLockAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemLongPress(int position) {
        DragSelectTouchListener helper = activity.touchHelper;
        // The touch helper is used only after the activity has assigned it; before that a long
        // press does nothing.
        if (helper != null) {
            helper.startSelection(position);
        }
    }

    @Override
    public final void onSelectionChanged() {
        int random = ChooseLockAppActivity.DEFAULT_SELECTION;
        activity.refreshSelectedApps();
    }
}
