/*
 * Handles a tap on an APK row by inverting the item's checked flag for display. It then reports
 * the result and the row's adapter, group and child positions to the holder's adapter when
 * present.
 */
package app.adapter.click;

import android.view.View;

import app.listing.CheckableItem;

public final class ToggleClickListener implements View.OnClickListener {
    public final CheckableItem item;
    public final JunkApkViewHolder holder;

    public ToggleClickListener(CheckableItem item, JunkApkViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The new value is the inverse of the current flag, so checked true gives false.
        boolean currentValue = !this.item.checked;
        this.holder.binding.imageSeleted.setSelected(currentValue);
        JunkApkViewHolder holder = this.holder;
        // When there is no adapter, only the image's selected flag changes.
        if (holder.adapter != null) {
            holder.adapter.onItemChecked(view, currentValue, holder.getAdapterPosition(), holder.getGroupIndex(), holder.getChildIndex());
        }
    }
}
