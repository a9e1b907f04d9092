/*
 * Click listener that BaseListAdapter attaches to each bound item row; it reads the row's position
 * tag and passes the matching list item to the adapter's item listener.
 */
package app.recycler;

import android.view.View;

import listeners.DebounceClickListener;

public final class ItemClickDebouncer extends DebounceClickListener {
    public final BaseListAdapter adapter;

    public ItemClickDebouncer(BaseListAdapter baseListAdapter) {
        super(500);
        this.adapter = baseListAdapter;
    }

    @Override
    public final void mFilterClick(View view) {
        Object tag = view.getTag(2131296788);
        if (tag instanceof Integer) {
            int intValue = ((Number) tag).intValue();
            // The tag must be an Integer from 0 to getItemCount() - 1; otherwise the click is
            // dropped.
            if (intValue >= 0 && intValue < this.adapter.getItemCount()) {
                BaseListAdapter baseListAdapter = this.adapter;
                BaseListAdapter.getListener(baseListAdapter).onItemClick(view, baseListAdapter.mBaseList.get(intValue), intValue);
            }
        }
    }
}
