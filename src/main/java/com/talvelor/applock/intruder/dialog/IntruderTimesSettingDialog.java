/*
 * Bottom-sheet dialog for choosing the intruder chance, a count held between 1 and 6. It starts
 * from LockManager's current value, and the plus and minus icons adjust it and refresh the label,
 * description and button states. Confirming stores the value in LockManager, persists it under
 * "intruder_chance", shows a toast, passes the count to the listener as the action's int argument
 * and dismisses.
 */
package com.talvelor.applock.intruder.dialog;

import app.util.ProtoFactory;

import app.util2.TextStyles;

import app.util4.ResourceUtil;

import app.callback.DialogActionListener;

import app.lock2.LockManager;

import app.toast.ToastUtils;

import android.content.Context;
import android.view.View;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockDialogIntruderTimesSettingBinding;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;

import listeners.DebounceClickListener;

public class IntruderTimesSettingDialog extends BaseBottomSheetDialog<LockDialogIntruderTimesSettingBinding> {
	/**
	 * The working value; it is written back only on confirm, so cancelling discards any changes.
	 */
	public int times;
	public DialogActionListener listener;

	public IntruderTimesSettingDialog(Context context) {
		super(context);
	}

	@Override
	public final void afterSetup() {
		binding.firstIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The upper bound of 6 matches the check that disables this icon in
				// refreshTimesView.
				if (times >= 6) {
					return;
				}
				times++;
				refreshTimesView();
			}
		});
		binding.secondIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (times <= 1) {
					return;
				}
				times--;
				refreshTimesView();
			}
		});
		binding.firstButton.setOnClickListener(new DebounceClickListener() {
			@Override
			public final void mFilterClick(View v) {
				dismiss();
			}
		});
		binding.secondButton.setOnClickListener(new DebounceClickListener() {
			@Override
			public final void mFilterClick(View v) {
				LockManager lockManager = LockManager.Holder.INSTANCE;
				if (lockManager.intruderChance != times) {
					lockManager.intruderChance = times;
				}
				// The value is written to memory and persisted, so it is still set after a
				// restart.
				ProtoFactory.putInt(times, "intruder_chance");
				ToastUtils.showRes(R.string.take_effect_in_disguise_mode);
				if (listener != null) {
					listener.onAction(v, times, true);
				}
				dismiss();
			}
		});
	}

	@Override
	public final void setupViews() {
		times = LockManager.Holder.INSTANCE.intruderChance;
		refreshTimesView();
	}

	/**
	 * Both icons are re-enabled first, then one is disabled at a bound, e.g. times 1 disables
	 * minus and times 6 disables plus. Any value in between leaves both enabled.
	 */
	public final void refreshTimesView() {
		binding.firstLabel.setText(String.valueOf(times));
		binding.secondIcon.setEnabled(true);
		binding.firstIcon.setEnabled(true);
		if (times == 1) {
			binding.secondIcon.setEnabled(false);
		} else if (times == 6) {
			binding.firstIcon.setEnabled(false);
		}
		String str = ResourceUtil.getFormattedString(R.string.times_setting_desc, times);
		binding.secondLabel.setText(TextStyles.styleBoldTagsWithOptions(context, str, false, R.color.theme_primary_variant));
	}
}
