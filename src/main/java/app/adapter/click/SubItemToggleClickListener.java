/*
 * Flips the look of a row's action view when it is tapped. It then passes the new checked value
 * and the row's adapter, group and child positions to the holder's adapter, if one is set.
 */
package app.adapter.click;

import android.view.View;

import app.listing.ListItem;

public final class SubItemToggleClickListener implements View.OnClickListener {
    public final ListItem item;
    public final JunkItemViewHolder holder;

    public SubItemToggleClickListener(ListItem item, JunkItemViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // State 1 means checked now, so tapping gives false for state 1 and true for every other
        // state value.
        boolean currentValue = this.item.getState() != 1;
        this.holder.binding.actionView.setSelected(currentValue);
        JunkItemViewHolder holder = this.holder;
        // Without an adapter, only the action view's selected flag changes here.
        if (holder.adapter != null) {
            holder.adapter.onItemChecked(view, currentValue, holder.getAdapterPosition(), holder.getGroupIndex(), holder.getChildIndex());
        }
    }
}
