/*
 * Forwards a click to the adapter's ApplyFingerprintDialog through onOptionClicked, with the item
 * and position fixed when the listener was built, passing 1000 to DebounceClickListener.
 */
package homeview;

import android.view.View;

import app.items.FingerprintItem;

import com.talvelor.applock.home.adapter.ApplyFingerprintAdapter;
import com.talvelor.applock.home.dialog.ApplyFingerprintDialog;

import listeners.DebounceClickListener;

public final class FingerprintClickListener extends DebounceClickListener {
	
	public final ApplyFingerprintAdapter adapter;
	public final FingerprintItem item;
	public final int position;

	public FingerprintClickListener(ApplyFingerprintAdapter adapter, FingerprintItem item, int position) {
		super(1000);
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}
	
	@Override
	public void mFilterClick(View view) {
		// The dialog is read at click time, so a listener created before the adapter's dialog
		// exists works once it is set; while it is null, clicks are dropped.
		final ApplyFingerprintDialog dialog = adapter.dialog;
		if (dialog == null)
			return;
		dialog.onOptionClicked(item, position);
	}
}
