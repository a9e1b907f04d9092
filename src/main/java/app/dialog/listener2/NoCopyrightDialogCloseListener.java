package app.dialog.listener2;

import android.view.View;

import com.talvelor.browser.home.dialog.NoCopyrightDialog;

public final class NoCopyrightDialogCloseListener implements View.OnClickListener {
    public final NoCopyrightDialog dialog;

    public NoCopyrightDialogCloseListener(NoCopyrightDialog noCopyrightDialog) {
        this.dialog = noCopyrightDialog;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = NoCopyrightDialog.DEFAULT_STATE;
        this.dialog.dismiss();
    }
}
