/*
 * Click handler tied to one row position. On click it passes that position to the adapter's child
 * listener, or does nothing if none is set.
 */
package app.listeners2;

import app.scan.observers.ThemeOrImportDispatcher;

import android.view.View;

import com.talvelor.applock.securityscan.adapter.ScanBCategoryAdapter;

public final class ScanBCategoryCallbackClickListener implements View.OnClickListener {

    public final ScanBCategoryAdapter adapter;
    public final int position;

    public ScanBCategoryCallbackClickListener(ScanBCategoryAdapter scanBCategoryAdapter, int position) {
        this.adapter = scanBCategoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Fetched at click time, so replacing the adapter's listener needs no rebinding.
        ThemeOrImportDispatcher themeOrImportDispatcher = this.adapter.getChildListener();
        if (themeOrImportDispatcher != null) {
            themeOrImportDispatcher.invoke(this.position);
        }
    }
}
