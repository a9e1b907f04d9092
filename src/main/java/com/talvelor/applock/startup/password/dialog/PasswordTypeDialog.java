/*
 * Shows a bottom sheet for picking one of three lock types, coded 1, 2 and 3, with the current
 * type highlighted. The constructor stores the current type and a callback. setupViews styles the
 * option that matches that type and attaches one shared click handler to the option views. A click
 * on cancel only dismisses. Any other click maps the view id to a type, reports it through the
 * callback only when it differs from the current type, and then dismisses.
 */
package com.talvelor.applock.startup.password.dialog;

import android.content.Context;
import android.view.View;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockDialogPasswordTypeBinding;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;

import listeners.DebounceClickListener;
import app.util4.ResourceUtil;

public class PasswordTypeDialog extends BaseBottomSheetDialog<LockDialogPasswordTypeBinding> {

    /**
     * Shared by the three option rows and patternIcon, so a click on patternIcon also resolves to
     * type 1.
     */
    public final DebounceClickListener clickListener = new DebounceClickListener() {
        @Override
        public final void mFilterClick(View v) {
            int id = v.getId();
            PasswordTypeDialog dialog = PasswordTypeDialog.this;
            if (id == R.id.button_cancel) {
                dialog.dismiss();
                return;
            }
            // pin_option maps to 2 and password_option to 3; every other id (patternOption) falls
            // through to 1.
            int selectedType;
            if (id == R.id.pin_option) {
                selectedType = 2;
            } else if (id == R.id.password_option) {
                selectedType = 3;
            } else {
                selectedType = 1;
            }
            // Choosing the type already in use skips the callback, so the caller sees no change.
            // For example, tapping pin_option while passwordType is 2 only dismisses.
            if (selectedType != dialog.passwordType) {
                dialog.typeListener.onTypeSelected(selectedType);
            }
            dialog.dismiss();
        }
    };
    public final int passwordType;
    public final OnTypeSelectedListener typeListener;

    /**
     * The PIN and password labels use the same format string, filled with the digits 4 and 6. A
     * passwordType outside 1 to 3 leaves every option unstyled, but the click handler is still
     * attached.
     */
    @Override
    public final void setupViews() {
        ((LockDialogPasswordTypeBinding) this.binding).pinLabel.setText(ResourceUtil.getStringWithBidi(R.string.timeline, "4"));
        ((LockDialogPasswordTypeBinding) this.binding).passwordLabel.setText(ResourceUtil.getStringWithBidi(R.string.timeline, "6"));
        if (this.passwordType == 1) {
            ((LockDialogPasswordTypeBinding) this.binding).patternOption.setBackgroundResource(R.drawable.lock_bg_common_card);
            ((LockDialogPasswordTypeBinding) this.binding).pinIcon.setVisibility(View.VISIBLE);
            ((LockDialogPasswordTypeBinding) this.binding).patternLabel.setTextColor(ResourceUtil.getColorRes(R.color.repeat_text_color));
        } else if (this.passwordType == 2) {
            ((LockDialogPasswordTypeBinding) this.binding).pinOption.setBackgroundResource(R.drawable.lock_bg_common_card);
            ((LockDialogPasswordTypeBinding) this.binding).passwordIcon.setVisibility(View.VISIBLE);
            ((LockDialogPasswordTypeBinding) this.binding).pinLabel.setTextColor(ResourceUtil.getColorRes(R.color.repeat_text_color));
        } else if (this.passwordType == 3) {
            ((LockDialogPasswordTypeBinding) this.binding).passwordOption.setBackgroundResource(R.drawable.lock_bg_common_card);
            ((LockDialogPasswordTypeBinding) this.binding).fingerprintIcon.setVisibility(View.VISIBLE);
            ((LockDialogPasswordTypeBinding) this.binding).passwordLabel.setTextColor(ResourceUtil.getColorRes(R.color.repeat_text_color));
        }
        ((LockDialogPasswordTypeBinding) this.binding).patternOption.setOnClickListener(this.clickListener);
        ((LockDialogPasswordTypeBinding) this.binding).pinOption.setOnClickListener(this.clickListener);
        ((LockDialogPasswordTypeBinding) this.binding).passwordOption.setOnClickListener(this.clickListener);
        ((LockDialogPasswordTypeBinding) this.binding).patternIcon.setOnClickListener(this.clickListener);
    }

    /**
     * Receives 1, 2 or 3 as mapped in clickListener, and never the type that was already current.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int i);
    }

    public PasswordTypeDialog(Context context, int currentPasswordType, OnTypeSelectedListener listener) {
        super(context);
        this.passwordType = currentPasswordType;
        this.typeListener = listener;
    }
}
