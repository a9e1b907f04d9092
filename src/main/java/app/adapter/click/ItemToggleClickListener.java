/*
 * Flips the look of a child row's select image when the row is tapped. It then reports the new
 * checked value to the holder's adapter, if one is set, along with the row's adapter, group and
 * child positions.
 */
package app.adapter.click;

import android.view.View;

import app.listing.ListItem;

public final class ItemToggleClickListener implements View.OnClickListener {
    public final ListItem item;
    public final JunkAppChildViewHolder holder;

    public ItemToggleClickListener(ListItem item, JunkAppChildViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A state of 1 counts as currently checked, so the new value is false for state 1 and true
        // for any other state, such as 0 or 2.
        boolean currentValue = this.item.getState() != 1;
        this.holder.binding.imageSeleted.setSelected(currentValue);
        JunkAppChildViewHolder holder = this.holder;
        // Without an adapter, only the image's selected flag changes here.
        if (holder.adapter != null) {
            holder.adapter.onItemChecked(view, currentValue, holder.getAdapterPosition(), holder.getGroupIndex(), holder.getChildIndex());
        }
    }
}
