/*
 * Bottom-sheet dialog for picking a duration in seconds from hour, minute and second pickers plus
 * four preset containers tied to 300, 900, 1800 and 3600 seconds. setupViews fills the pickers
 * with 0-23 and 0-59 labels and restores initialSeconds. It then attaches the change, preset,
 * reset and confirm listeners. applyPickedTime rebuilds selectedSeconds from all three pickers and
 * refreshes the confirm button and preset highlight, so the two always agree with the pickers
 * after it runs.
 */
package com.talvelor.bases.component.dialog;

import app.color.FontHelper;

import media.hls.NumberFormatUtils;

import app.util6.DateFormats;

import android.content.Context;

import com.talvelor.bases.databinding.BaseDialogCustomTimeBinding;
import com.talvelor.bases.widge.NumberPickerView;

import customtime.ConfirmTimeClickListener;
import customtime.FifteenMinuteClickListener;
import customtime.FiveMinuteClickListener;
import customtime.HalfHourClickListener;
import customtime.HourChangeListener;
import customtime.MinuteChangeListener;
import customtime.OneHourClickListener;
import customtime.ResetTimeClickListener;
import customtime.SecondChangeListener;

public class CustomTimeDialog extends BaseBottomSheetDialog<BaseDialogCustomTimeBinding> {
    /**
     * Sum of the three pickers in seconds, written only by applyPickedTime, so it stays 0 until
     * that is called.
     */
    public int selectedSeconds;
    /**
     * Duration shown on open; only values above 0 preset the pickers, and confirm stays disabled
     * while the pick equals it.
     */
    public int initialSeconds;
    public boolean trackEvents;
    public Object token;

    /**
     * Confirm is enabled only for a positive duration that differs from initialSeconds; e.g. with
     * initial 900, a pick of 900 or 0 leaves it disabled at half alpha, while 960 enables it.
     */
    public final void updateConfirmButton(int seconds) {
        boolean canAccess = seconds >0 && this.initialSeconds != seconds;
        this.binding.tvConfirm.setEnabled(canAccess);
        this.binding.tvConfirm.setAlpha(canAccess ? 1.0f : 0.5f);
    }

    /**
     * Reads all three pickers, so the total is right whichever one changed; e.g. 1, 2 and 5 give
     * 3600 + 120 + 5 = 3725 seconds.
     */
    public static void applyPickedTime(CustomTimeDialog customTimeDialog) {
        int hourVal = customTimeDialog.binding.hourPicker.getValue();
        int minuteVal = customTimeDialog.binding.minutePicker.getValue();
        int secondVal = customTimeDialog.binding.secondPicker.getValue();
        customTimeDialog.selectedSeconds = (hourVal * 3600) + (minuteVal * 60) + secondVal;
        customTimeDialog.updateConfirmButton(customTimeDialog.selectedSeconds);
        // Highlight the preset that matches the picked duration, if any
        customTimeDialog.binding.hourContainer.setSelected(false);
        customTimeDialog.binding.secondContainer.setSelected(false);
        customTimeDialog.binding.unitDayContainer.setSelected(false);
        customTimeDialog.binding.minuteContainer.setSelected(false);
        // Only exact matches light a preset, because all four were cleared just above; 3725
        // seconds leaves none selected.
        if (customTimeDialog.selectedSeconds == 300) {
            customTimeDialog.binding.hourContainer.setSelected(true);
        } else if (customTimeDialog.selectedSeconds == 900) {
            customTimeDialog.binding.secondContainer.setSelected(true);
        } else if (customTimeDialog.selectedSeconds == 1800) {
            customTimeDialog.binding.unitDayContainer.setSelected(true);
        } else if (customTimeDialog.selectedSeconds == 3600) {
            customTimeDialog.binding.minuteContainer.setSelected(true);
        }
    }

    /**
     * Label index equals picker value, so the array holds maxVal + 1 entries to cover 0..maxVal;
     * values below 10 are built with a "0" argument, the rest with an empty one.
     */
    public static void setupPicker(NumberPickerView numberPickerView, int maxVal) {
        String[] strArr = new String[maxVal + 1];
        for (int i = 0; i < strArr.length; i++) {
            strArr[i] = i < 10 ? NumberFormatUtils.concat(i, "0") : NumberFormatUtils.concat(i, "");
        }
        numberPickerView.setDisplayedValues(strArr);
        numberPickerView.setMinValue(0);
        numberPickerView.setMaxValue(maxVal);
    }

    @Override
    public final void setupViews() {
        setCanceledOnTouchOutside(false);
        // With these ranges the largest pick is 23*3600 + 59*60 + 59 = 86399 seconds.
        setupPicker(this.binding.hourPicker, 23);
        setupPicker(this.binding.minutePicker, 59);
        setupPicker(this.binding.secondPicker, 59);
        // Confirm starts disabled; the restored values below do not call applyPickedTime, so it
        // stays disabled until the user changes something.
        updateConfirmButton(0);
        // Values are restored before the change listeners are attached further down, so these
        // setValue calls cannot reach those listeners.
        if (this.initialSeconds > 0) {
            // Index 0 feeds the hour picker, 1 the minute picker and 2 the second picker.
            int[] timeComponents = DateFormats.splitSeconds(this.initialSeconds);
            this.binding.hourPicker.setValue(timeComponents[0]);
            this.binding.minutePicker.setValue(timeComponents[1]);
            this.binding.secondPicker.setValue(timeComponents[2]);
            // Mirrors the preset highlight rule of applyPickedTime for the opening value.
            if (this.initialSeconds == 300) {
                this.binding.hourContainer.setSelected(true);
            } else if (this.initialSeconds == 900) {
                this.binding.secondContainer.setSelected(true);
            } else if (this.initialSeconds == 1800) {
                this.binding.unitDayContainer.setSelected(true);
            } else if (this.initialSeconds == 3600) {
                this.binding.minuteContainer.setSelected(true);
            }
        }
        this.binding.hourPicker.setOnValueChangedListener(new HourChangeListener(this));
        // The same font resource is used for content and hint text on all three pickers.
        this.binding.hourPicker.setContentTextTypeface(FontHelper.getFont(2131230726,
                this.context));
        this.binding.hourPicker.setHintTextTypeface(FontHelper.getFont(2131230726,
                this.context));
        this.binding.minutePicker.setOnValueChangedListener(new MinuteChangeListener(this));
        this.binding.minutePicker.setContentTextTypeface(FontHelper.getFont(2131230726,
                this.context));
        this.binding.minutePicker.setHintTextTypeface(FontHelper.getFont(2131230726,
                this.context));
        this.binding.secondPicker.setOnValueChangedListener(new SecondChangeListener(this));
        this.binding.secondPicker.setContentTextTypeface(FontHelper.getFont(2131230726,
                this.context));
        this.binding.secondPicker.setHintTextTypeface(FontHelper.getFont(2131230726,
                this.context));
        // tvEmptyTitle gets the reset listener and tvConfirm the confirm listener;
        // updateConfirmButton toggles tvConfirm.
        this.binding.tvEmptyTitle.setOnClickListener(new ResetTimeClickListener(this));
        this.binding.tvConfirm.setOnClickListener(new ConfirmTimeClickListener(this));
        // The containers keep their names as they stand: hourContainer gets the five-minute
        // listener, secondContainer fifteen, unitDayContainer half hour and minuteContainer one
        // hour, matching the highlights above.
        this.binding.hourContainer.setOnClickListener(new FiveMinuteClickListener(this));
        this.binding.secondContainer.setOnClickListener(new FifteenMinuteClickListener(this));
        this.binding.unitDayContainer.setOnClickListener(new HalfHourClickListener(this));
        this.binding.minuteContainer.setOnClickListener(new OneHourClickListener(this));
    }

    public CustomTimeDialog(Context context) {
        super(context);
    }
}
