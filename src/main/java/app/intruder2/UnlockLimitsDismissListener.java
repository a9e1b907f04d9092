/*
 * When the intruder alert dialog closes, runs a DeferredRunnable for the dialog's adapter on
 * thread pool 2 and drops the activity's reference to the dialog.
 */
package app.intruder2;

import app.util6.ThreadUtils;

import android.content.DialogInterface;

import com.talvelor.applock.intruder.UnlockLimitsActivity;
import com.talvelor.applock.intruder.adapter.IntruderAlertRvAdapter;
import com.talvelor.applock.intruder.dialog.IntruderAlertDialog;

import app.dispatch.DeferredRunnable;

public final class UnlockLimitsDismissListener implements DialogInterface.OnDismissListener {

    public final UnlockLimitsActivity activity;

    public UnlockLimitsDismissListener(UnlockLimitsActivity unlockLimitsActivity) {
        this.activity = unlockLimitsActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UnlockLimitsActivity limits = this.activity;
        IntruderAlertDialog intruder = limits.intruderAlertDialog;
        if (intruder != null) {
            IntruderAlertRvAdapter adapter = intruder.adapter;
            if (adapter != null) {
                ThreadUtils.executeOnPool(2, new DeferredRunnable(adapter, 0));
            }
        }
        // The reference is cleared even when the dialog or its adapter was null, so the activity
        // never keeps a dismissed dialog.
        limits.intruderAlertDialog = null;
    }
}
