/*
 * Click handler that presets the dialog's custom-time pickers to 1 hour, 0 minutes and 0 seconds.
 * It then calls updateFromPickers so the dialog takes up the new values.
 */
package app.lock.ui;

import android.view.View;

import com.talvelor.applock.lockwindow.component.WindowDialogViewComponent;

public final class ModeClickListener implements View.OnClickListener {
    public final WindowDialogViewComponent dialogView;

    public ModeClickListener(WindowDialogViewComponent dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public final void onClick(View view) {
        WindowDialogViewComponent dialogView = this.dialogView;
        dialogView.customTimeBinding.hourPicker.setValue(1);
        dialogView.customTimeBinding.minutePicker.setValue(0);
        dialogView.customTimeBinding.secondPicker.setValue(0);
        // All three pickers are set before this call, so the update reads the complete 1:00:00
        // value.
        WindowDialogViewComponent.updateFromPickers(dialogView);
    }
}
