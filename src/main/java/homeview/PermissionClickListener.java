/*
 * Debounced listener, built with 1000, that passes its PermissionItem to the adapter's
 * ApplyPermissionDialog through handleItemClick.
 */
package homeview;

import android.view.View;

import items.PermissionItem;

import com.talvelor.applock.home.adapter.ApplyPermissionAdapter;
import com.talvelor.applock.home.dialog.ApplyPermissionDialog;

import listeners.DebounceClickListener;

public final class PermissionClickListener extends DebounceClickListener {
	
    public final ApplyPermissionAdapter adapter;
    public final PermissionItem item;

	public PermissionClickListener(ApplyPermissionAdapter adapter, PermissionItem item, int position) {
		super(1000);
		this.adapter = adapter;
		this.item = item;
	}

    @Override
    public void mFilterClick(View view) {
        // The dialog is read from the adapter at click time, and clicks while it is null do
        // nothing.
        final ApplyPermissionDialog dialog = adapter.dialog;
        if (dialog == null)
            return;
        dialog.handleItemClick(item);
    }
}
