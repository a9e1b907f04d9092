/*
 * Debounced OK button of the camouflage confirm dialog. It passes the clicked view, RESULT_OK and
 * true to the dialog's result handler, then dismisses the dialog.
 */
package app.setting.dialogs;

import android.app.Activity;
import android.view.View;

import com.talvelor.setting.global.dialog.CamouflageConfirmDialog;

import listeners.DebounceClickListener;

public final class CamouflageConfirmOkListener extends DebounceClickListener {
    public final CamouflageConfirmDialog dialog;

    public CamouflageConfirmOkListener(CamouflageConfirmDialog dialog) { this.dialog = dialog; }

    @Override public final void mFilterClick(View view) {
        var resultHandler = dialog.resultHandler;
        // A null handler is skipped, so the dialog still closes.
        if (resultHandler != null) { resultHandler.onResult(view, Activity.RESULT_OK, true); }
        dialog.dismiss();
    }
}
