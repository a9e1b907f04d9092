/*
 * Ties one bookmark row's position and adapter to a popup menu. Choosing a menu entry forwards the
 * stored row position, together with the chosen entry's index, to the activity's item-action
 * handler.
 */
package app.bookmark;

import android.view.View;

import model.ListAdapter;

import listeners.OnItemClickListener;

import com.talvelor.browser.bookmark.BookmarkActivity;

import ui.popup.ListPopupItem;

public final class BookmarkItemClickListener implements OnItemClickListener<ListPopupItem> {
    public final ListAdapter adapter;
    public final BookmarkActivity activity;
    public final int position;

    public BookmarkItemClickListener(int position, ListAdapter adapter, BookmarkActivity activity) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onItemClick(View view, ListPopupItem item, int index) {
        BookmarkActivity.onItemAction(activity, adapter, position, index);
    }
}
