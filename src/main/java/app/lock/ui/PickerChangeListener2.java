/*
 * Listener for one of the dialog's time pickers; every change makes updateFromPickers re-read all
 * three pickers and refresh the dialog's time.
 */
package app.lock.ui;

import com.talvelor.applock.lockwindow.component.WindowDialogViewComponent;
import com.talvelor.bases.widge.NumberPickerView;

public final class PickerChangeListener2 implements NumberPickerView.OnPickerChangeListener {
    public final WindowDialogViewComponent dialogView;

    public PickerChangeListener2(WindowDialogViewComponent dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public final void onPickerChanged() {
        WindowDialogViewComponent.updateFromPickers(this.dialogView);
    }
}
