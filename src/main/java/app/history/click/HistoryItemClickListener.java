/*
 * Click listener bound to one history row. It keeps the adapter, the row's item and its position,
 * and forwards each click, with the clicked view, to the adapter's clickListener.
 */
package app.history.click;

import android.view.View;

import model.HistoryItem;

import com.talvelor.browser.history.adapter.HistoryRvAdapter;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryRvAdapter adapter;
    public final HistoryItem item;
    public final int position;

    public HistoryItemClickListener(HistoryRvAdapter adapter, HistoryItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HistoryRvAdapter historyFragment = adapter;
        HistoryItem historyItem = item;
        int position = this.position;
        // The position passed on is the one captured at construction; it is not looked up again at
        // click time.
        historyFragment.clickListener.onItemClick(view, historyItem, position);
    }
}
