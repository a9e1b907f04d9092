/*
 * Debounced click listener whose mFilterClick does nothing, so clicks are received and ignored.
 */
package homeview;

import android.view.View;

import listeners.DebounceClickListener;

public final class EmptyClickListener extends DebounceClickListener {
	
	public EmptyClickListener(int interval) {
		super(interval);
	}

    @Override
    public void mFilterClick(View view) {
    }
}
