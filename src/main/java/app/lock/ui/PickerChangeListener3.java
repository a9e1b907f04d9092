/*
 * Passes each change of its picker on to updateFromPickers, which rebuilds the dialog's time from
 * the hour, minute and second pickers together.
 */
package app.lock.ui;

import com.talvelor.applock.lockwindow.component.WindowDialogViewComponent;
import com.talvelor.bases.widge.NumberPickerView;

public final class PickerChangeListener3 implements NumberPickerView.OnPickerChangeListener {
    public final WindowDialogViewComponent dialogView;

    public PickerChangeListener3(WindowDialogViewComponent dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public final void onPickerChanged() {
        WindowDialogViewComponent.updateFromPickers(this.dialogView);
    }
}
