/*
 * Bottom sheet offering relock choices, with every option routed through one debounced listener by
 * view id. Two ids report 0 or -1 to OnRelockSelectedListener, and a third opens a
 * CustomTimeDialog seeded with relockSeconds and handed the listener as its token. Every click
 * ends by dismissing this sheet. When relockController is set, its LockWindow is told the dialog
 * is gone, either on a plain dismiss or, after the custom choice, when the custom dialog closes.
 * isShowing also counts the custom dialog, so the pair reads as one open dialog.
 */
package com.talvelor.bases.component.dialog;

import app.util4.ResourceUtil;

import app.lock.callbacks2.UpdateCancelHandler;
import app.lock.callbacks2.LockWindow;

import app.analytics2.LockReporter;

import listeners.DebounceClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.talvelor.bases.databinding.BaseDialogRelockSettingsBinding;

public class RelockSettingsDialog extends BaseBottomSheetDialog<BaseDialogRelockSettingsBinding> {
    /**
     * Set before the click's final dismiss in the custom branch, so dismiss skips the LockWindow
     * reset and leaves it to the custom dialog's dismiss listener.
     */
    public boolean customTimeShown = false;
    public CustomTimeDialog customDialog;
    public final int relockSeconds;
    public final OnRelockSelectedListener listener;
    public final boolean logEvents;
    /**
     * Not set by the constructor; it must be assigned before a click for LockWindow updates to
     * happen, and its kind must be a LockWindow or the casts throw.
     */
    public UpdateCancelHandler relockController;

    /**
     * Any clicked view, including one whose id matches no branch, reaches the dismiss at the end.
     */
    public final DebounceClickListener clickListener = new DebounceClickListener() {
        @Override
        public final void mFilterClick(View view) {
            int viewId = view.getId();
            // This id reports 0 and logs the relock exit event.
            if (2131297003 == viewId) {
                if (listener != null) {
                    listener.onRelockSelected(0);
                }
                if (logEvents) {
                    LockReporter.sendEvent("third_unlock", "unlock_relock_exit");
                }
            } else if (2131297022 == viewId) {
                if (listener != null) {
                    listener.onRelockSelected(-1);
                }
                if (logEvents) {
                    LockReporter.sendEvent("third_unlock", "unlock_relock_off");
                }
            } else if (2131296993 == viewId) {
                Context context = RelockSettingsDialog.this.context;
                int seconds = relockSeconds;
                boolean shouldLog = logEvents;
                // Each custom click builds a new CustomTimeDialog, and customDialog keeps the
                // latest one so isShowing can see it.
                customDialog = new CustomTimeDialog(context);
                customDialog.trackEvents = shouldLog;
                customDialog.initialSeconds = seconds;
                customDialog.token = listener;
                customDialog.show();
                // Without a controller no dismiss listener is added, and nothing resets a
                // LockWindow flag for the custom path.
                if (relockController != null) {
                    customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialogInterface) {
                            ((LockWindow) relockController.kind).setDialogShown(false);
                        }
                    });
                }
                // Must happen before dismiss() below, which checks this flag.
                customTimeShown = true;
                if (logEvents) {
                    LockReporter.sendEvent("third_unlock", "unlock_relock_custom");
                }
            }
            dismiss();
        }
    };

    @Override
    public final void setupViews() {
        // A negative value highlights selectLl3, zero highlights selectLl2 and a positive value
        // highlights selectLl1; e.g. 300 marks selectLl1.
        int i = relockSeconds;
        if (i < 0) {
            binding.selectLl3.setBackgroundResource(2131362245);
            binding.selectIv4.setVisibility(View.VISIBLE);
            binding.selectTv3.setTextColor(ResourceUtil.getColorRes(2131165310));
        } else if (i == 0) {
            binding.selectLl2.setBackgroundResource(2131362245);
            binding.selectIv3.setVisibility(View.VISIBLE);
            binding.selectTv2.setTextColor(ResourceUtil.getColorRes(2131165310));
        } else {
            binding.selectLl1.setBackgroundResource(2131362245);
            binding.selectIv2.setVisibility(View.VISIBLE);
            binding.selectTv1.setTextColor(ResourceUtil.getColorRes(2131165310));
        }
        // All four views share clickListener and are told apart only by id.
        binding.selectLl2.setOnClickListener(clickListener);
        binding.selectLl3.setOnClickListener(clickListener);
        binding.selectLl1.setOnClickListener(clickListener);
        binding.selectIv1.setOnClickListener(clickListener);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // After the custom choice, the reset is deferred until the custom dialog is dismissed, so
        // the flag stays shown while that dialog is open.
        if (this.relockController != null && !customTimeShown) {
            ((LockWindow) this.relockController.kind).setDialogShown(false);
        }
    }

    @Override
    public final boolean isShowing() {
        // e.g. after choosing custom, this sheet is dismissed but customDialog is showing, so the
        // result is still true.
        if (super.isShowing() || this.customDialog != null && this.customDialog.isShowing()) {
            return true;
        }
        return false;
    }

    public interface OnRelockSelectedListener {
        void onRelockSelected(int relockSeconds);
    }

    public RelockSettingsDialog(Activity activity, int i, boolean isNeedAuth,  boolean logEvents, OnRelockSelectedListener onRelockSelectedListener) {
        super(activity);
        this.relockSeconds = i;
        this.listener = onRelockSelectedListener;
        this.logEvents = logEvents;
    }
}
