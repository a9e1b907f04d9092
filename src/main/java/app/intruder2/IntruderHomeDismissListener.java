/*
 * Sends the delete-cancel event when the delete dialog closes without confirmation. It depends on
 * IntruderDeleteConfirmListener setting deleteConfirmed first.
 */
package app.intruder2;

import android.content.DialogInterface;

import com.talvelor.applock.intruder.IntruderHomeActivity;

import app.analytics2.LockReporter;

public final class IntruderHomeDismissListener implements DialogInterface.OnDismissListener {

    public final IntruderHomeActivity activity;

    public IntruderHomeDismissListener(IntruderHomeActivity intruderHomeActivity) {
        this.activity = intruderHomeActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!activity.deleteConfirmed) {
            LockReporter.sendEvent("inselfie_delete_ask", "inselfie_delete_cancel_2");
        }
    }
}
