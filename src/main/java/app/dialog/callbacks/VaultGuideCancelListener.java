/*
 * Sends a vault_use_close event under ab_test through LockReporter whenever the dialog it is
 * attached to is cancelled.
 */
package app.dialog.callbacks;

import android.content.DialogInterface;

import app.analytics2.LockReporter;

public final class VaultGuideCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        LockReporter.sendEvent("ab_test", "vault_use_close");
    }
}
