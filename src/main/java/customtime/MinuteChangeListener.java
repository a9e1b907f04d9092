package customtime;

import com.talvelor.bases.component.dialog.CustomTimeDialog;
import com.talvelor.bases.widge.NumberPickerView;

/**
 * Recomputes the dialog's duration from all three pickers when the minute picker changes.
 */
public final class MinuteChangeListener implements NumberPickerView.OnPickerChangeListener {
    public final CustomTimeDialog dialog;

    public MinuteChangeListener(CustomTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPickerChanged() {
        CustomTimeDialog.applyPickedTime(dialog);
    }
}
