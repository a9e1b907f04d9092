/*
 * Bottom-sheet dialog that reports an intrusion into one app, naming the app and the record's date
 * and time, with allow and cancel buttons. Allow sends action code 0 to the optional listener and
 * then dismisses; cancel only dismisses. setupViews uses a disguise name and icon from LockManager
 * when launcher mode is on and the package has an entry. Otherwise it uses the record's app name
 * and looks up the icon by package, showing a default image if the lookup throws.
 */
package com.talvelor.applock.intruder.dialog;

import app.util2.IconDisguise;

import app.util2.TextStyles;

import app.lock2.LockManager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import app.intruder.alert.HistoryHelper;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockDialogIntruderAskTipBinding;
import com.talvelor.applock.home.HomeActivity;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;

import app.MainApplication;

import app.db.entity.IntruderInfo;

import app.callback.DialogActionListener;

import listeners.DebounceClickListener;

import app.icon.loader.IconUtils;

import app.util4.ResourceUtil;

import java.util.HashMap;
import androidx.appcompat.content.res.AppCompatResources;

public class IntruderAskTipDialog extends BaseBottomSheetDialog<LockDialogIntruderAskTipBinding> {
	public final DialogActionListener listener;
	public final IntruderInfo intruderRecord;

	public IntruderAskTipDialog(HomeActivity homeActivity, IntruderInfo intruderInfo, DialogActionListener dialogActionListener) {
		super(homeActivity);
		intruderRecord = intruderInfo;
		listener = dialogActionListener;
	}

	@Override
	public final void afterSetup() {
		binding.btnAllow.setOnClickListener(new DebounceClickListener() {
			@Override
			public final void mFilterClick(View view) {
				// The listener is optional, so dismissal happens whether or not anyone is
				// notified.
				if (listener != null) {
					listener.onAction(view, 0, true);
				}
				dismiss();
			}
		});

		// Closes the dialog without notifying the listener
		binding.tvCancel.setOnClickListener(new DebounceClickListener() {
			@Override
			public final void mFilterClick(View view) {
				dismiss();
			}
		});
	}

	@Override
	public final void setupViews() {
		Context context = this.context;

		// 根据包名从disguiseApps中获取伪装应用名称和图标（仅拦截到的intruder是disguiseApps时才使用伪装名称和图标）
		String packageName = intruderRecord.packageName;
		LockManager lockManager = LockManager.Holder.INSTANCE;
		HashMap<String, Pair<String, String>> disguiseApps;
		Pair<String, String> disguise;
		// The disguise lookup happens only in launcher mode with a non-null fakeIcons map; in
		// every other case disguise is null and both the text and the icon fall back to the
		// record. A Pair's first is the display name and its second is the icon source passed to
		// IconUtils.showIcon.
		if (lockManager.launcherMode && (disguiseApps = lockManager.fakeIcons) != null) {
			disguise = disguiseApps.get(packageName);
		} else {
			disguise = null;
		}

		CharSequence message;
		// The name and icon checks are independent: an entry with an empty name but a non-empty
		// icon shows the record's name beside the disguise icon.
		if (disguise != null && !TextUtils.isEmpty(disguise.first)) {
			// 使用伪装名称
			message = TextStyles.styleBoldTagsWithOptions(context, ResourceUtil.getFormattedString(R.string.danger_tips_body, disguise.first, HistoryHelper.formatShortDate(intruderRecord.timestamp), HistoryHelper.formatTime(intruderRecord.timestamp)), false, R.color.theme_primary);
		} else {
			String name = intruderRecord.appName;
			// For this app's own package, the record name is replaced by the category name from
			// IconDisguise, so the current disguise is not revealed.
			if (packageName.equals(MainApplication.ownPackageName)) {
				name = IconDisguise.getCategoryName(context);
			}
			message = TextStyles.styleBoldTagsWithOptions(context, ResourceUtil.getFormattedString(R.string.danger_tips_body, name, HistoryHelper.formatShortDate(intruderRecord.timestamp), HistoryHelper.formatTime(intruderRecord.timestamp)), false, R.color.theme_primary);
		}
		binding.tvDialogBody.setText(message);

		if (disguise != null && !TextUtils.isEmpty(disguise.second)) {
			IconUtils.showIcon(binding.ivDialogImage, disguise.second, ResourceUtil.getDimensionPixelSize(R.dimen.intruder_ask_tip_dialog_icon_size));
		} else {
			// getApplicationIcon throws when the package is not installed; the catch then shows
			// theme_default rather than leaving the image empty.
			try {
				Drawable drawable;
				if (packageName.equals(MainApplication.ownPackageName)) {
					IconDisguise.getInstance().getClass();
					drawable = AppCompatResources.getDrawable(MainApplication.appContext, IconDisguise.getIconResId());
				} else if (packageName.equals("com.applock.prevent.recent")) {
					drawable = AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.candy_eat_foreground_icon);
				} else if (packageName.equals("com.applock.prevent.uninstall")) {
					drawable = AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.icon_app_uninstall);
				} else {
					drawable = context.getPackageManager().getApplicationIcon(packageName);
				}

				binding.ivDialogImage.setImageDrawable(drawable);
			} catch (Exception exception) {
				binding.ivDialogImage.setImageResource(R.drawable.theme_default);
			}
		}
	}
}
