package customtime;

import android.view.View;

import com.talvelor.bases.component.dialog.CustomTimeDialog;

/**
 * Preset: sets the pickers to 1 hour and recomputes the duration.
 */
public final class OneHourClickListener implements View.OnClickListener {
    public final CustomTimeDialog dialog;

    public OneHourClickListener(CustomTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.binding.hourPicker.setValue(1);
        dialog.binding.minutePicker.setValue(0);
        dialog.binding.secondPicker.setValue(0);
        CustomTimeDialog.applyPickedTime(dialog);
    }
}
