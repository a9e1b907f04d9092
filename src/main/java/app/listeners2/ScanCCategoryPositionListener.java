/*
 * Holds a parent row position, and when called with a child index it sends both to the adapter's
 * thirdListener. Clicks from ScanCCategoryHolderClickListener arrive here.
 */
package app.listeners2;


import app.scan.observers.CScanStarter;

import kotlin.jvm.functions.Function1;

import com.talvelor.applock.securityscan.adapter.ScanCCategoryAdapter;

public final class ScanCCategoryPositionListener implements Function1 {

    public final ScanCCategoryAdapter adapter;
    public final int position;

    public ScanCCategoryPositionListener(ScanCCategoryAdapter scanCCategoryAdapter, int position) {
        this.adapter = scanCCategoryAdapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws ClassCastException for a non-Integer and NullPointerException for null.
        int value = (Integer) obj;
        CScanStarter cScanStarter = this.adapter.thirdListener;
        if (cScanStarter != null) {
            cScanStarter.invoke(this.position, Integer.valueOf(value));
        }
        // Unit satisfies Function1's return even when thirdListener is null.
        return kotlin.Unit.INSTANCE;
    }
}
