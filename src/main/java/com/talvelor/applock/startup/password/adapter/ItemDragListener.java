/*
 * Passes a long press from the drag-select gesture handler to the adapter's SelectionListener as
 * the row index. The container and item arguments are unused, and with no listener the press is
 * dropped.
 */
package com.talvelor.applock.startup.password.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.db.entity.AppInfo;
import app.dragselect.ItemBinder;

public final class ItemDragListener implements ItemBinder<AppInfo> {
    public final MultiSelectLockAppAdapter adapter;

    public ItemDragListener(MultiSelectLockAppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void bind(ConstraintLayout container, Object item, int index) {
        if (adapter.listener != null) {
            adapter.listener.onItemLongPress(index);
        }
    }
}
