package customtime;

import android.view.View;

import com.talvelor.bases.component.dialog.CustomTimeDialog;

/**
 * Preset: sets the pickers to 5 minutes and recomputes the duration.
 */
public final class FiveMinuteClickListener implements View.OnClickListener {
    public final CustomTimeDialog dialog;

    public FiveMinuteClickListener(CustomTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.binding.hourPicker.setValue(0);
        dialog.binding.minutePicker.setValue(5);
        dialog.binding.secondPicker.setValue(0);
        CustomTimeDialog.applyPickedTime(dialog);
    }
}
