/*
 * A bottom sheet where the user picks how many failed attempts, from 1 to 6, bring up the
 * forgot-password option. setupViews loads the stored count. The plus and minus images step it,
 * and refreshErrorTimes redraws the number, the bold hint text and the enabled state of both
 * steppers. Cancel only dismisses. Confirm stores the count, reports it, shows a toast and hands
 * it to the listener before dismissing.
 */
package com.talvelor.setting.security.dialog;

import app.analytics2.LockReporter;
import app.listeners.ItemClickDispatcher;
import app.toast.ToastUtils;
import app.util.ProtoFactory;
import app.util2.TextStyles;
import app.util4.ResourceUtil;

import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.setting.R;
import com.talvelor.setting.databinding.SettingDialogShowForgetErrorTimesBinding;

import android.content.Context;
import android.view.View;

import listeners.DebounceClickListener;

public class ShowForgetErrorTimesDialog extends BaseBottomSheetDialog<SettingDialogShowForgetErrorTimesBinding> {
    /**
     * The current choice, held within 1..6 by the click guards below.
     */
    public int errorTimes;
    public ItemClickDispatcher listener;

    public ShowForgetErrorTimesDialog(Context context) {
        super(context);
    }

    @Override
    public final void afterSetup() {
        // The increment step stops at 6.
        binding.imageView1.setOnClickListener(v -> {
            if (errorTimes >= 6) {
                return;
            }
            errorTimes++;
            refreshErrorTimes();
        });
        // The decrement step stops at 1.
        binding.imageView2.setOnClickListener(v -> {
            if (errorTimes <= 1) {
                return;
            }
            errorTimes--;
            refreshErrorTimes();
        });
        binding.shapeTextView1.setOnClickListener(new DebounceClickListener() {
            @Override
            public void mFilterClick(View view) {
                dismiss();
            }
        });
        binding.shapeTextView2.setOnClickListener(new DebounceClickListener() {
            @Override
            public void mFilterClick(View view) {
                // The count is saved under the same key that setupViews reads, so reopening the
                // dialog starts from it.
                ProtoFactory.putInt(errorTimes, "show_forgot_password_error_times");
                LockReporter.sendEvent("recovery_set", "forgot_trigger_ok_" + errorTimes);
                ToastUtils.showRes(R.string.setting_set_forgot_trigger_success);
                ItemClickDispatcher l = listener;
                if (l != null) {
                    l.onItemClick(view, true, errorTimes);
                }
                dismiss();
            }
        });
    }

    @Override
    public final void setupViews() {
        // Falls back to 3 when nothing has been stored yet.
        errorTimes = ProtoFactory.getInt("show_forgot_password_error_times", 3);
        refreshErrorTimes();
    }

    public final void refreshErrorTimes() {
        binding.textView1.setText(String.valueOf(errorTimes));
        // Both steppers are re-enabled first, so leaving a bound turns the disabled button back
        // on. Going from 6 to 5, for example, re-enables the plus image.
        binding.imageView2.setEnabled(true);
        binding.imageView1.setEnabled(true);
        if (errorTimes == 1) {
            binding.imageView2.setEnabled(false);
        } else if (errorTimes == 6) {
            binding.imageView1.setEnabled(false);
        }
        // The hint is rebuilt from the template with the attempts word and the count, then its
        // bold tags are styled with color cb4.
        String times = ResourceUtil.getFormattedString(R.string.set_forget_times, ResourceUtil.getStringRes(R.string.common_attempts), errorTimes);
        binding.textView2.setText(TextStyles.styleBoldTagsWithOptions(context, times, false, R.color.cb4));
    }
}
