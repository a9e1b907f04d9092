/*
 * Click handler tied to one row position. On click it passes that position to the adapter's header
 * listener, or does nothing if none is set.
 */
package app.listeners2;

import app.listeners.ScanBCategoryItemCallback;

import android.view.View;

import com.talvelor.applock.securityscan.adapter.ScanBCategoryAdapter;

public final class ScanBCategoryItemClickListener implements View.OnClickListener {

    public final ScanBCategoryAdapter adapter;
    public final int position;

    public ScanBCategoryItemClickListener(ScanBCategoryAdapter scanBCategoryAdapter, int position) {
        this.adapter = scanBCategoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time rather than captured, so the current header listener is the one
        // called.
        ScanBCategoryItemCallback scanBCategoryItemCallback = this.adapter.getHeaderListener();
        if (scanBCategoryItemCallback != null) {
            scanBCategoryItemCallback.invoke(this.position);
        }
    }
}
