/*
 * Applies drag-to-select ranges to the recommend list of ChooseLockAppActivity. The drag helper
 * asks stateToApply for the state at the first touched item, then calls applySelection with
 * inclusive start and end positions. Items are updated in place, the adapter is told what to
 * redraw, and the activity's selected apps are refreshed last.
 */
package lockapp.choose.listeners;

import com.talvelor.applock.startup.password.ChooseLockAppActivity;

import app.db.entity.AppInfo;
import app.dragselect.SelectionDelegate;

import java.util.ArrayList;

public final class MultiSelectListener implements SelectionDelegate.RangeSelector {
    public final ChooseLockAppActivity activity;

    public MultiSelectListener(ChooseLockAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void applySelection(int start, int end, boolean selected) {
        ChooseLockAppActivity activity = this.activity;

        ArrayList models = activity.recommendAdapter.getBaseList();
        // Both ends are inclusive and must lie within the list, or get throws
        // IndexOutOfBoundsException.
        for (int i = start; i <= end; i++) {
            AppInfo item = (AppInfo) models.get(i);
            // Category headers (type 1) keep their state whatever the drag selects.
            if (item.selected != selected && item.type != 1) {
                item.selected = selected;
            }
        }
        // When isCategorySelected(end) is true, the whole list is redrawn so header rows repaint.
        // Otherwise only the touched rows are redrawn; for example, start 2 and end 5 notify 4
        // items.
        if (activity.recommendAdapter.isCategorySelected(end)) {
            activity.recommendAdapter.refreshAllItems();
        } else {
            activity.recommendAdapter.notifyItemRangeChanged(start, end - start + 1);
        }
        activity.refreshSelectedApps();
    }

    @Override
    public final boolean stateToApply(int position) {
        // Returns the opposite of the item's current flag, so a drag that begins on a selected
        // item deselects and one that begins on an unselected item selects.
        return !((AppInfo) this.activity.recommendAdapter
                .getItem(position)).selected;
    }
}
