/*
 * Reports a deep-exit event with argument 1 when its dialog is cancelled, the same call the
 * loading screen's cancel listener makes.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talvelor.clean.removejunk.RemoveJunkActivity;

import app.analytics2.LockReporter;

public final class RemoveJunkCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = RemoveJunkActivity.UNSET_FLAG;
        LockReporter.reportDeepExit(1);
    }
}
