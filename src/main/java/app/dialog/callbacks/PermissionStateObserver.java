/*
 * Reacts to each integer value it observes while the dialog has an owner activity. Value 1 opens
 * the usage-access request and value 2 the overlay request, both through PermissionGuide; either
 * request also sets skipNextCheck on the lock LiveData. For any value, a FingerprintStatusRunnable
 * holding this observer and the value is posted to the dialog's main-looper handler 500 ms later.
 */
package app.dialog.callbacks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.ActivityStackManager;
import app.log.AppLogger;
import app.permission3.PermissionGuide;
import com.talvelor.applock.home.dialog.ApplyPermissionDialog;
import com.talvelor.applock.home.dialog.FingerprintStatusRunnable;

public final class PermissionStateObserver implements Observer<Integer> {
    public final ApplyPermissionDialog dialog;

    public PermissionStateObserver(ApplyPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Integer integer) {
        Activity ownerActivity = dialog.getOwnerActivity();
        if (ownerActivity != null) {
            // The Integer is unboxed in this comparison, so a null value throws; values other than
            // 1 and 2 skip both requests but still schedule the delayed runnable.
            if (integer == 1) {
                PermissionGuide.getInstance().requestUsageAccess(ownerActivity);
                ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
            } else if (integer == 2) {
                PermissionGuide.getInstance().requestOverlayPermission(ownerActivity);
                // Only the overlay branch sets overlayGuided on the dialog.
                dialog.overlayGuided = true;
                ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;

            }
            // The handler is created once and stored on the dialog, so later changes reuse the
            // same main-looper handler.
            if (dialog.delayHandler == null) {
                dialog.delayHandler = new Handler(Looper.getMainLooper());
            }
            boolean logOpen = AppLogger.initialized;
            dialog.delayHandler.postDelayed(new FingerprintStatusRunnable(this, integer), 500L);
        }

    }
}
