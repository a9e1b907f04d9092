/*
 * Hosts the relock settings dialog and the custom-time sheet, and holds the state that
 * WindowDialogClickHandler reads and writes: both bindings, the orientation, the saved and
 * selected durations and the callback. Its static helpers dismiss the dialog, turn picker values
 * into a total of seconds with the matching preset chip, and fill a picker with its labels.
 * updateSaveButton enables the save control only for a new, positive duration, and it needs
 * customTimeBinding to be inflated first.
 */
package com.talvelor.applock.lockwindow.component;

import app.util4.ResourceUtil;

import app.lock.callbacks2.WindowDialogListener;
import app.lock.callbacks2.LockWindow;

import media.hls.NumberFormatUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.talvelor.bases.databinding.BaseDialogCustomTimeBinding;
import com.talvelor.bases.databinding.BaseDialogRelockSettingsBinding;
import com.talvelor.bases.widge.NumberPickerView;

public class WindowDialogViewComponent extends FrameLayout {

    public final int fullWidth;

    public final WindowDialogClickHandler clickHandler;

    public WindowDialogViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dialogWidth = ResourceUtil.getDimensionPixelSize(2131100323);
        int dialogPadding = ResourceUtil.getDimensionPixelSize(2131100351);
        // Built from the same two dimension resources as the close panel's width, so both panels
        // share one width in orientations other than portrait.
        fullWidth = dialogWidth + dialogPadding;
        clickHandler = new WindowDialogClickHandler(this);
    }

    public BaseDialogRelockSettingsBinding relockBinding;
    public int orientation;
    public BaseDialogCustomTimeBinding customTimeBinding;
    /**
     * Total seconds currently chosen on the pickers; the confirm branch stores it as the lock
     * mode.
     */
    public int selectedSeconds;
    public WindowDialogCallback callback;
    /**
     * The duration the sheet opens with; a value of 0 or less means none, and the pickers then
     * start at zero.
     */
    public int savedSeconds;

    public void setCallback(WindowDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears the content, hides the host and, when a callback is set, turns off back handling and
     * marks the window's dialog as not shown; the callback must be a WindowDialogListener or the
     * cast throws.
     */
    public static void dismiss(WindowDialogViewComponent owner) {
        owner.removeAllViews();
        owner.setVisibility(View.GONE);
        if (owner.callback != null) {
            LockWindow lockWindow = ((WindowDialogListener) owner.callback).owner;
            lockWindow.binding.root.setEnableBack(false);
            lockWindow.setDialogShown(false);
        }
    }

    public static void updateFromPickers(WindowDialogViewComponent owner) {
        int hours = owner.customTimeBinding.hourPicker.getValue();
        int minutes = owner.customTimeBinding.minutePicker.getValue();
        int seconds = owner.customTimeBinding.secondPicker.getValue();
        // Example: 1 hour, 30 minutes and 15 seconds gives 1800 + 3600 + 15 = 5415; the maximum,
        // 23:59:59, gives 86399.
        int totalSeconds = minutes * 60 + hours * 3600 + seconds;
        owner.selectedSeconds = totalSeconds;
        owner.updateSaveButton(totalSeconds);
        // Every chip is cleared first so that a total matching no preset leaves none selected; 0h
        // 15m 0s = 900 selects secondContainer.
        owner.customTimeBinding.hourContainer.setSelected(false);
        owner.customTimeBinding.secondContainer.setSelected(false);
        owner.customTimeBinding.unitDayContainer.setSelected(false);
        owner.customTimeBinding.minuteContainer.setSelected(false);
        if (owner.selectedSeconds == 60 * 5) {
            owner.customTimeBinding.hourContainer.setSelected(true);
        } else if (owner.selectedSeconds == 60 * 15) {
            owner.customTimeBinding.secondContainer.setSelected(true);
        } else if (owner.selectedSeconds == 60 * 30) {
            owner.customTimeBinding.unitDayContainer.setSelected(true);
        } else if (owner.selectedSeconds == 60 * 60) {
            owner.customTimeBinding.minuteContainer.setSelected(true);
        }
    }

    public static void setupPicker(NumberPickerView picker, int max) {
        // The array has max + 1 entries, one label for each value from 0 to max.
        String[] displayedValues = new String[max + 1];
        for (int i = 0; i < displayedValues.length; ++i) {
            // Values 0 to 9 are passed the prefix "0", and values of 10 and above an empty prefix.
            if (i < 10) {
                displayedValues[i] = NumberFormatUtils.withPrefix(i, "0");
            } else {
                displayedValues[i] = NumberFormatUtils.withPrefix(i, "");
            }
        }
        picker.setDisplayedValues(displayedValues);
        picker.setMinValue(0);
        picker.setMaxValue(max);
    }

    public final void updateSaveButton(int value) {
        // Examples with savedSeconds at 900: a value of 900 or 0 disables the control, while 1200
        // enables it. A disabled control is drawn at half opacity.
        boolean enable = value > 0 && savedSeconds != value;
        customTimeBinding.tvEmptyTitle.setEnabled(enable);
        customTimeBinding.tvEmptyTitle.setAlpha(enable ? 1f : 0.5f);
    }

    public interface WindowDialogCallback {

    }

}
