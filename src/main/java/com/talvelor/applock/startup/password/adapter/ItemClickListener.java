/*
 * Toggles one app row's selected flag on tap, refreshes the adapter, and then tells its
 * SelectionListener, if any, that the selection changed.
 */
package com.talvelor.applock.startup.password.adapter;

import android.view.View;

import app.db.entity.AppInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final MultiSelectLockAppAdapter adapter;
    public final AppInfo item;
    public final int position;

    public ItemClickListener(MultiSelectLockAppAdapter adapter, AppInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        item.selected = !item.selected;
        // When every following app of this row's category is selected, all rows rebind so the
        // header arrow updates; otherwise only this row rebinds.
        if (adapter.isCategorySelected(position)) {
            adapter.refreshAllItems();
        } else {
            adapter.notifyItemChanged(position);
        }

        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged();
        }
    }
}
