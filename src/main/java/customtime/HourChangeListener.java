package customtime;

import com.talvelor.bases.component.dialog.CustomTimeDialog;
import com.talvelor.bases.widge.NumberPickerView;

/**
 * Recomputes the dialog's duration from all three pickers when the hour picker changes.
 */
public final class HourChangeListener implements NumberPickerView.OnPickerChangeListener {
    public final CustomTimeDialog dialog;

    public HourChangeListener(CustomTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPickerChanged() {
        CustomTimeDialog.applyPickedTime(dialog);
    }
}
