/*
 * A debounced click handler for one popup list row. It first reports the click to the ListPopup
 * that owns the adapter. Then, in display mode 1 only, it moves the single selection to this row.
 */
package ui.popup;

import android.view.View;

import com.talvelor.bases.component.popup.ListPopupWindowAdapter;

import listeners.DebounceClickListener;

public final class ListItemClickHandler extends DebounceClickListener {
    public final ListPopupWindowAdapter adapter;
    public final ListPopupItem item;
    public final int position;

    public ListItemClickHandler(ListPopupWindowAdapter adapter, ListPopupItem item, int pos) {
        this.adapter = adapter;
        this.item = item;
        this.position = pos;
    }

    @Override
    public final void mFilterClick(View v) {
        ListPopupWindowAdapter adapter = this.adapter;
        ListPopup listPopup = adapter.listener;
        int pos = this.position;
        if (listPopup != null) {
            listPopup.onItemClick(v, this.item, pos);
        }

        // Other display modes leave the selection flags untouched.
        if (1 != adapter.displayMode) {
            return;
        }
        // Example: with row 2 selected, clicking row 4 clears item 2, marks item 4, refreshes
        // every row and stores 4. Clicking the row that is already selected changes nothing. An
        // old position that is out of range, such as -1, is simply not cleared.
        int selectPosition = adapter.selectedPosition;
        if (selectPosition != pos) {
            if (selectPosition >= 0 && selectPosition < adapter.getBaseList().size()) {
                ((ListPopupItem) adapter.getBaseList().get(adapter.selectedPosition)).selected = false;
            }
            ((ListPopupItem) adapter.getBaseList().get(pos)).selected = true;
            adapter.notifyItemRangeChanged(0, adapter.getBaseList().size());
            adapter.selectedPosition = pos;
        }
    }
}
