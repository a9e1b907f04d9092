package customtime;

import android.view.View;

import com.talvelor.bases.component.dialog.CustomTimeDialog;
import com.talvelor.bases.component.dialog.RelockSettingsDialog;

/**
 * The dialog's confirm button: reports the picked duration in seconds to the relock listener that
 * the dialog was handed as its token, then closes the dialog.
 */
public final class ConfirmTimeClickListener implements View.OnClickListener {
    public final CustomTimeDialog dialog;

    public ConfirmTimeClickListener(CustomTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.token instanceof RelockSettingsDialog.OnRelockSelectedListener) {
            ((RelockSettingsDialog.OnRelockSelectedListener) dialog.token).onRelockSelected(dialog.selectedSeconds);
        }
        dialog.dismiss();
    }
}
