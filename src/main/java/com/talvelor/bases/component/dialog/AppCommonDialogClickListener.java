/*
 * Debounced click handler that closes the AppCommonDialog given at construction; the click first
 * reads the dialog's params and dismisses only once that read succeeds.
 */
package com.talvelor.bases.component.dialog;

import listeners.DebounceClickListener;

import android.view.View;

public final class AppCommonDialogClickListener extends DebounceClickListener {
    public final AppCommonDialog dialog;

    public AppCommonDialogClickListener(AppCommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mFilterClick(View view) {
        AppCommonDialog appCommonDialog = this.dialog;
        AppCommonDialog.DialogConfig appCommonParams = appCommonDialog.params;
        // Fails fast when the dialog has no params
        appCommonParams.getClass();
        appCommonDialog.dismiss();
    }
}
