/*
 * When the dialog it is attached to is cancelled, it reports a deep-exit analytics event with
 * argument 1 and does nothing else.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talvelor.clean.removejunk.CleanLoadingActivity;

import app.analytics2.LockReporter;

public final class LoadingCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        LockReporter.reportDeepExit(1);
    }
}
