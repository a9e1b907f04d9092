/*
 * Forwards each change of its number picker to updateFromPickers, so the dialog recomputes its
 * time from the current hour, minute and second picker values.
 */
package app.lock.ui;

import com.talvelor.applock.lockwindow.component.WindowDialogViewComponent;
import com.talvelor.bases.widge.NumberPickerView;

public final class PickerChangeListener1 implements NumberPickerView.OnPickerChangeListener {
    public final WindowDialogViewComponent dialogView;

    public PickerChangeListener1(WindowDialogViewComponent dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public final void onPickerChanged() {
        WindowDialogViewComponent.updateFromPickers(this.dialogView);
    }
}
