package customtime;

import android.view.View;

import com.talvelor.bases.component.dialog.CustomTimeDialog;

/**
 * Preset: sets the pickers to 15 minutes and recomputes the duration.
 */
public final class FifteenMinuteClickListener implements View.OnClickListener {
    public final CustomTimeDialog dialog;

    public FifteenMinuteClickListener(CustomTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.binding.hourPicker.setValue(0);
        dialog.binding.minutePicker.setValue(15);
        dialog.binding.secondPicker.setValue(0);
        CustomTimeDialog.applyPickedTime(dialog);
    }
}
