/*
 * Click handler that presets the dialog's custom-time pickers to 0 hours, 5 minutes and 0 seconds.
 * It then calls updateFromPickers so the dialog adopts the new time.
 */
package app.lock.ui;

import android.view.View;

import com.talvelor.applock.lockwindow.component.WindowDialogViewComponent;

public final class Timeout5ClickListener implements View.OnClickListener {
    public final WindowDialogViewComponent dialogView;

    public Timeout5ClickListener(WindowDialogViewComponent dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public final void onClick(View view) {
        WindowDialogViewComponent dialogView = this.dialogView;
        dialogView.customTimeBinding.hourPicker.setValue(0);
        dialogView.customTimeBinding.minutePicker.setValue(5);
        dialogView.customTimeBinding.secondPicker.setValue(0);
        // All three pickers are set before this call, so the update reads the complete 0:05:00
        // value.
        WindowDialogViewComponent.updateFromPickers(dialogView);
    }
}
