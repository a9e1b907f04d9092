package customtime;

import android.view.View;

import com.talvelor.bases.component.dialog.CustomTimeDialog;

/**
 * Preset: sets the pickers to 30 minutes and recomputes the duration.
 */
public final class HalfHourClickListener implements View.OnClickListener {
    public final CustomTimeDialog dialog;

    public HalfHourClickListener(CustomTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.binding.hourPicker.setValue(0);
        dialog.binding.minutePicker.setValue(30);
        dialog.binding.secondPicker.setValue(0);
        CustomTimeDialog.applyPickedTime(dialog);
    }
}
