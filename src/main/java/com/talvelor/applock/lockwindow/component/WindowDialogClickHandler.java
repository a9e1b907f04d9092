/*
 * Handles debounced taps for the relock dialog in WindowDialogViewComponent and for the
 * custom-time sheet that replaces it, choosing a branch by view id. The two preset buttons show a
 * tip, set the lock mode to -1 or 0, dismiss the dialog and report an event. The custom option
 * inflates and wires the time sheet once, then swaps it into the owner on every tap and loads it
 * with the saved duration. The confirm branch stores selectedSeconds as the lock mode. Close and
 * cancel only dismiss.
 */
package com.talvelor.applock.lockwindow.component;

import listeners.DebounceClickListener;

import app.lock.ui.PickerChangeListener1;
import app.lock.ui.PickerChangeListener2;
import app.lock.ui.PickerChangeListener3;
import app.lock.ui.Timeout5ClickListener;
import app.lock.ui.Timeout15ClickListener;
import app.lock.ui.Timeout30ClickListener;
import app.lock.ui.ModeClickListener;

import app.color.FontHelper;

import app.lock.callbacks2.WindowDialogListener;

import app.lock2.LockManager;

import app.util6.DateFormats;

import app.analytics2.LockReporter;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.databinding.BaseDialogCustomTimeBinding;

public final class WindowDialogClickHandler extends DebounceClickListener {

    private final WindowDialogViewComponent owner;

    public WindowDialogClickHandler(WindowDialogViewComponent owner) {
        this.owner = owner;
    }

    @Override
    public void mFilterClick(View view) {
        int id = view.getId();
        if (id == R.id.button_cancel) {
            // Cancel only dismisses; the lock mode is left unchanged.
            WindowDialogViewComponent.dismiss(owner);
        } else if (id == R.id.button_save) {
            // The tip is shown only when a callback is set, and that callback must be a
            // WindowDialogListener or the cast throws ClassCastException.
            if (owner.callback != null) {
                WindowDialogListener listener = (WindowDialogListener) owner.callback;
                listener.owner.binding.containerComponent.showTipMessage(2131821871, 2131362045, false);
            }
            // The mode is written before dismissing, so it is already stored when the window's
            // dialog state is cleared.
            LockManager.Holder.INSTANCE.setLockMode(-1);
            WindowDialogViewComponent.dismiss(owner);
            LockReporter.sendEvent("third_unlock", "unlock_relock_off");
        } else if (id == R.id.button_save2) {
            if (owner.callback != null) {
                WindowDialogListener listener = (WindowDialogListener) owner.callback;
                listener.owner.binding.containerComponent.showTipMessage(2131821871, 2131362045, false);
            }
            LockManager.Holder.INSTANCE.setLockMode(0);
            WindowDialogViewComponent.dismiss(owner);
            LockReporter.sendEvent("third_unlock", "unlock_relock_exit");
        } else if (id == R.id.button_save3) {
            // The time sheet is inflated and wired only on the first tap; later taps reuse the
            // same binding and its listeners.
            if (owner.customTimeBinding == null) {
                owner.customTimeBinding = BaseDialogCustomTimeBinding.inflate(LayoutInflater.from(owner.getContext()));
                // setupPicker gives hours the values 0 to 23, and minutes and seconds the values 0
                // to 59.
                WindowDialogViewComponent.setupPicker(owner.customTimeBinding.hourPicker, 23);
                WindowDialogViewComponent.setupPicker(owner.customTimeBinding.minutePicker, 59);
                WindowDialogViewComponent.setupPicker(owner.customTimeBinding.secondPicker, 59);
                // updateSaveButton(0) disables the save control, because its value must be above
                // 0.
                owner.updateSaveButton(0);
                if (owner.savedSeconds > 0) {
                    // The three indexes of the split result feed the hour, minute and second
                    // pickers in that order.
                    int[] times = DateFormats.splitSeconds(owner.savedSeconds);
                    owner.customTimeBinding.hourPicker.setValue(times[0]);
                    owner.customTimeBinding.minutePicker.setValue(times[1]);
                    owner.customTimeBinding.secondPicker.setValue(times[2]);
                    // Preset chips match exact totals: 300 selects hourContainer, 900 selects
                    // secondContainer, 1800 selects unitDayContainer and 3600 selects
                    // minuteContainer; any other value selects none.
                    if (owner.savedSeconds == 60 * 5) {
                        owner.customTimeBinding.hourContainer.setSelected(true);
                    } else if (owner.savedSeconds == 60 * 15) {
                        owner.customTimeBinding.secondContainer.setSelected(true);
                    } else if (owner.savedSeconds == 60 * 30) {
                        owner.customTimeBinding.unitDayContainer.setSelected(true);
                    } else if (owner.savedSeconds == 60 * 60) {
                        owner.customTimeBinding.minuteContainer.setSelected(true);
                    }
                }
                // Each picker gets its own change listener built around the owner, along with the
                // same font for both its content text and its hint text.
                owner.customTimeBinding.hourPicker.setOnValueChangedListener(new PickerChangeListener1(owner));
                owner.customTimeBinding.hourPicker.setContentTextTypeface(FontHelper.getFont(2131230726, owner.getContext()));
                owner.customTimeBinding.hourPicker.setHintTextTypeface(FontHelper.getFont(2131230726, owner.getContext()));
                owner.customTimeBinding.minutePicker.setOnValueChangedListener(new PickerChangeListener2(owner));
                owner.customTimeBinding.minutePicker.setContentTextTypeface(FontHelper.getFont(2131230726, owner.getContext()));
                owner.customTimeBinding.minutePicker.setHintTextTypeface(FontHelper.getFont(2131230726, owner.getContext()));
                owner.customTimeBinding.secondPicker.setOnValueChangedListener(new PickerChangeListener3(owner));
                owner.customTimeBinding.secondPicker.setContentTextTypeface(FontHelper.getFont(2131230726, owner.getContext()));
                owner.customTimeBinding.secondPicker.setHintTextTypeface(FontHelper.getFont(2131230726, owner.getContext()));
                // tvConfirm and tvEmptyTitle (confirm and cancel) reuse this handler, so their ids select the
                // branches below.
                owner.customTimeBinding.tvConfirm.setOnClickListener(owner.clickHandler);
                owner.customTimeBinding.tvEmptyTitle.setOnClickListener(owner.clickHandler);
                // Each of the four chips gets its own listener class, also built around the owner.
                owner.customTimeBinding.hourContainer.setOnClickListener(new Timeout5ClickListener(owner));
                owner.customTimeBinding.secondContainer.setOnClickListener(new Timeout15ClickListener(owner));
                owner.customTimeBinding.unitDayContainer.setOnClickListener(new Timeout30ClickListener(owner));
                owner.customTimeBinding.minuteContainer.setOnClickListener(new ModeClickListener(owner));
            } else {
                // On reuse the sheet's root may still be attached to a parent from the last time;
                // addView throws IllegalStateException for a child that already has a parent, so
                // it is detached first.
                ViewParent parentView = owner.customTimeBinding.rootView.getParent();
                if (parentView instanceof ViewGroup) {
                    ((ViewGroup) parentView).removeView(owner.customTimeBinding.rootView);
                }
            }
            // This clears the relock settings content so the time sheet becomes the owner's only
            // child.
            owner.removeAllViews();
            // Portrait uses the full parent width; any other orientation uses owner.fullWidth.
            int width = owner.orientation == Configuration.ORIENTATION_PORTRAIT ?
                    ViewGroup.LayoutParams.MATCH_PARENT : owner.fullWidth;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The sheet is anchored to the bottom edge and centred horizontally.
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            owner.addView(owner.customTimeBinding.rootView, params);

            // All chips are cleared on every showing, and then only the one matching the saved
            // duration is selected again.
            owner.customTimeBinding.hourContainer.setSelected(false);
            owner.customTimeBinding.secondContainer.setSelected(false);
            owner.customTimeBinding.unitDayContainer.setSelected(false);
            owner.customTimeBinding.minuteContainer.setSelected(false);
            if (owner.savedSeconds > 0) {
                int[] timelines = DateFormats.splitSeconds(owner.savedSeconds);
                owner.customTimeBinding.hourPicker.setValue(timelines[0]);
                owner.customTimeBinding.minutePicker.setValue(timelines[1]);
                owner.customTimeBinding.secondPicker.setValue(timelines[2]);
                if (owner.savedSeconds == 60 * 5) {
                    owner.customTimeBinding.hourContainer.setSelected(true);
                } else if (owner.savedSeconds == 60 * 15) {
                    owner.customTimeBinding.secondContainer.setSelected(true);
                } else if (owner.savedSeconds == 60 * 30) {
                    owner.customTimeBinding.unitDayContainer.setSelected(true);
                } else if (owner.savedSeconds == 60 * 60) {
                    owner.customTimeBinding.minuteContainer.setSelected(true);
                }
            } else {
                // With no positive saved duration, the pickers start at 00:00:00.
                owner.customTimeBinding.hourPicker.setValue(0);
                owner.customTimeBinding.minutePicker.setValue(0);
                owner.customTimeBinding.secondPicker.setValue(0);
            }
            // The save control is always disabled when the sheet opens: a negative savedSeconds
            // becomes 0, which fails the check for a value above 0, and a positive one equals
            // savedSeconds, which fails the check for a different value.
            owner.updateSaveButton(Math.max(owner.savedSeconds, 0));
            LockReporter.sendEvent("third_unlock", "unlock_relock_custom");
        } else if (id == R.id.submit_button) {
            // Close dismisses the dialog without changing the lock mode.
            WindowDialogViewComponent.dismiss(owner);
            LockReporter.sendEvent("third_unlock", "unlock_relock_close");
        } else if (id == R.id.button_confirm) {
            if (owner.callback != null) {
                WindowDialogListener listener = (WindowDialogListener) owner.callback;
                listener.owner.binding.containerComponent.showTipMessage(2131821871, 2131362045, false);
            }
            // selectedSeconds holds the total that updateFromPickers last computed from the three
            // pickers, for example 5415 for 1h 30m 15s.
            LockManager.Holder.INSTANCE.setLockMode(owner.selectedSeconds);
            WindowDialogViewComponent.dismiss(owner);
            LockReporter.sendEvent("third_unlock", "unlock_relock_save");
        }
    }
}
