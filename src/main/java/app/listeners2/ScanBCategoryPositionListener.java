/*
 * Holds a parent row position, and when called with a child index it reports the pair (parent
 * position, child index) to the adapter's category listener. A ScanBCategoryHolderClickListener
 * calls it with its own position, so one click reports both levels.
 */
package app.listeners2;


import app.scan.observers.SecurityScanFunction2;

import kotlin.jvm.functions.Function1;

import com.talvelor.applock.securityscan.adapter.ScanBCategoryAdapter;

/**
 * Per-row function that passes the row position and the incoming value on to the adapter's
 * categoryListener.
 */
public final class ScanBCategoryPositionListener implements Function1 {

    public final ScanBCategoryAdapter adapter;
    /**
     * The parent row this function belongs to. The argument to invoke supplies the child index.
     */
    public final int position;

    public ScanBCategoryPositionListener(ScanBCategoryAdapter scanBCategoryAdapter, int position) {
        this.adapter = scanBCategoryAdapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws ClassCastException for a non-Integer and NullPointerException for null.
        int value = (Integer) obj;
        SecurityScanFunction2 securityScanFunction2 = this.adapter.getCategoryListener();
        if (securityScanFunction2 != null) {
            securityScanFunction2.invoke(this.position, Integer.valueOf(value));
        }
        // Function1 must return a value, so Unit is returned even when no category listener is
        // set.
        return kotlin.Unit.INSTANCE;
    }
}
