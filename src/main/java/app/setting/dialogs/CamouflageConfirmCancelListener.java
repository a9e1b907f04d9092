/*
 * Debounced cancel button of the camouflage confirm dialog. It reports a cancel-click event and
 * dismisses the dialog without calling the result handler.
 */
package app.setting.dialogs;

import android.view.View;

import com.talvelor.setting.global.dialog.CamouflageConfirmDialog;

import app.analytics2.LockReporter;

import listeners.DebounceClickListener;

public final class CamouflageConfirmCancelListener extends DebounceClickListener {
    public final CamouflageConfirmDialog dialog;

    public CamouflageConfirmCancelListener(CamouflageConfirmDialog dialog) { this.dialog = dialog; }

    @Override public final void mFilterClick(View view) {
        var dialog = this.dialog;
        // getClass() throws NullPointerException on a null handler, before the event is sent or
        // the dialog is dismissed.
        var resultHandler = dialog.resultHandler; resultHandler.getClass();
        LockReporter.sendEvent("iconcf_set", "iconcf_cancel_click");
        dialog.dismiss();
    }
}
