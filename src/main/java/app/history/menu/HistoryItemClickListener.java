package app.history.menu;

import android.view.View;

import com.talvelor.browser.history.HistoryActivity;

import listeners.OnItemClickListener;
import model.HistoryItem;
import ui.popup.ListPopupItem;

/**
 * Menu of a history row (cancel, delete, rename, copy): delete and copy run the activity's delete
 * and copy-url actions on the row's item; cancel and rename only close the menu.
 */
public final class HistoryItemClickListener implements OnItemClickListener<ListPopupItem> {
    public final HistoryActivity activity;
    public final HistoryItem item;
    public final int position;

    public HistoryItemClickListener(HistoryActivity activity, HistoryItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onItemClick(View view, ListPopupItem popupItem, int menuPosition) {
        if (menuPosition == 1) {
            activity.onHistoryItemAction(item, position, 0);
        } else if (menuPosition == 3) {
            activity.onHistoryItemAction(item, position, 1);
        }
    }
}
