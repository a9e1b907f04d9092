package customtime;

import com.talvelor.bases.component.dialog.CustomTimeDialog;
import com.talvelor.bases.widge.NumberPickerView;

/**
 * Recomputes the dialog's duration from all three pickers when the second picker changes.
 */
public final class SecondChangeListener implements NumberPickerView.OnPickerChangeListener {
    public final CustomTimeDialog dialog;

    public SecondChangeListener(CustomTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPickerChanged() {
        CustomTimeDialog.applyPickedTime(dialog);
    }
}
