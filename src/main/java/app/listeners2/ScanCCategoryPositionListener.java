package app.listeners2;

import Gf.q_2;

import app.scan.observers.CScanStarter;

import Uf.l_2;

import com.talvelor.applock.securityscan.adapter.ScanCCategoryAdapter;

/**
 * Per-row function that passes the row position and the incoming value on to the adapter's
 * thirdListener.
 */
public final class ScanCCategoryPositionListener implements l_2 {

    public final ScanCCategoryAdapter adapter;
    public final int position;

    public ScanCCategoryPositionListener(ScanCCategoryAdapter scanCCategoryAdapter, int position) {
        this.adapter = scanCCategoryAdapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer. Any other type throws ClassCastException, and null
        // throws NullPointerException.
        int value = (Integer) obj;
        CScanStarter cScanStarter = this.adapter.thirdListener;
        if (cScanStarter != null) {
            cScanStarter.invoke(this.position, Integer.valueOf(value));
        }
        return q_2.a;
    }
}
