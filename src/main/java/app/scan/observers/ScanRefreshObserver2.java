/*
 * Reacts to each change of the observed value by starting an asynchronous app scan on the
 * LockManager singleton; the value itself is never read.
 */
package app.scan.observers;

import androidx.lifecycle.Observer;

import app.lock2.LockManager;

import com.talvelor.applock.securityscan.SecurityScanBActivity;

import java.util.HashMap;

public final class ScanRefreshObserver2 implements Observer {
    @Override public final void onChanged(Object value){
        final int canMakeRequested2=SecurityScanBActivity.DEFAULT_CODE;
        final HashMap cache = LockManager.sCache;
        final LockManager lm = LockManager.Holder.INSTANCE;
        lm.scanAppsAsync();
    }
}
