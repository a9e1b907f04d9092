/*
 * Drag-selection callback for the intruder grid: it applies one selection state to a range of
 * items, mirrors the change into the view model's photoList and refreshes the adapter and counter.
 */
package app.intruder2;

import app.dragselect.SelectionDelegate;

import com.talvelor.applock.intruder.IntruderHomeActivity;
import com.talvelor.applock.intruder.vm.IntruderViewModel;

import model.IntruderItem;

import java.util.ArrayList;

public final class IntruderHomeSelectionListener implements SelectionDelegate.RangeSelector {

    public final IntruderHomeActivity activity;

    public IntruderHomeSelectionListener(IntruderHomeActivity intruderHomeActivity) {
        this.activity = intruderHomeActivity;
    }

    @Override
    public final void applySelection(int start, int end, boolean select) {
        IntruderHomeActivity home = activity;
        ArrayList items = home.adapter.getBaseList();
        // The range is inclusive; items already in the target state, or of type 1, are skipped so
        // photoList gets no duplicates or non-photo entries.
        for (int i = start; i <= end; i++) {
            IntruderItem selected = (IntruderItem) items.get(i);
            if (selected.selected == select || selected.type == 1) continue;
            if (select) {
                ((IntruderViewModel) home.mViewModel).photoList.add(selected);
            } else {
                ((IntruderViewModel) home.mViewModel).photoList.remove(selected);
            }
            selected.selected = select;
        }
        // One range notification covers the whole span: start 2 and end 5 refresh 4 rows.
        home.adapter.notifyItemRangeChanged(start, end - start + 1);
        home.updateSelectionCount();
    }

    /**
     * The state to apply is the opposite of the item's current state, so a drag that starts on an
     * unselected item selects and one that starts on a selected item deselects.
     */
    @Override
    public final boolean stateToApply(int i) {
        return !((IntruderItem) activity.adapter.getItem(i)).selected;
    }
}
