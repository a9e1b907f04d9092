package customtime;

import android.view.View;

import com.talvelor.bases.component.dialog.CustomTimeDialog;

/**
 * The dialog's first button: closes it without applying the picked time, which keeps the old one.
 */
public final class ResetTimeClickListener implements View.OnClickListener {
    public final CustomTimeDialog dialog;

    public ResetTimeClickListener(CustomTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
