/*
 * Click handler tied to one row position. On click it passes that position to the adapter's
 * listener, or does nothing if none is set.
 */
package app.listeners2;

import app.listeners.KindedProgressCallback;

import android.view.View;

import com.talvelor.applock.securityscan.adapter.ScanCCategoryAdapter;

public final class ScanCCategoryItemClickListener implements View.OnClickListener {

    public final ScanCCategoryAdapter adapter;
    public final int position;

    public ScanCCategoryItemClickListener(ScanCCategoryAdapter scanCCategoryAdapter, int position) {
        this.adapter = scanCCategoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so changing the adapter's listener needs no rebinding.
        KindedProgressCallback kindedProgressCallback = this.adapter.listener;
        if (kindedProgressCallback != null) {
            kindedProgressCallback.invoke(this.position);
        }
    }
}
