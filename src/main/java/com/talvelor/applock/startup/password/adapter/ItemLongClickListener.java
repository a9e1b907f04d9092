/*
 * Reports a long click on an app row to the adapter's SelectionListener, using the position
 * captured at bind time.
 */
package com.talvelor.applock.startup.password.adapter;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MultiSelectLockAppAdapter adapter;
    public final int position;

    public ItemLongClickListener(MultiSelectLockAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemLongPress(position);
        }
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }
}
