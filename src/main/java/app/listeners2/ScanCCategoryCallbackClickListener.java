/*
 * Click handler tied to one row position. On click it passes that position to the adapter's
 * callback, or does nothing if none is set.
 */
package app.listeners2;

import app.scan.observers.ScanCCategoryCallback;

import android.view.View;

import com.talvelor.applock.securityscan.adapter.ScanCCategoryAdapter;

public final class ScanCCategoryCallbackClickListener implements View.OnClickListener {

    public final ScanCCategoryAdapter adapter;
    public final int position;

    public ScanCCategoryCallbackClickListener(ScanCCategoryAdapter scanCCategoryAdapter, int position) {
        this.adapter = scanCCategoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so a callback assigned after binding still receives clicks.
        ScanCCategoryCallback scanCCategoryCallback = this.adapter.callback;
        if (scanCCategoryCallback != null) {
            scanCCategoryCallback.invoke(this.position);
        }
    }
}
