/*
 * Bottom-sheet dialog that shows up to three intruder photos, the total record count as its title,
 * and the app name, time and icon of the first record. Pressing actionTwo sends action code 0 to
 * the optional listener and then dismisses, while actionOne only dismisses. Icon lookup checks
 * this app's own package, then two fixed pseudo-packages, then launcher-mode disguises, then the
 * package manager. Any exception during the lookup shows a default image.
 */
package com.talvelor.applock.intruder.dialog;

import app.util2.IconDisguise;

import app.callback.DialogActionListener;

import app.lock2.LockManager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockDialogIntruderPhotoTipBinding;
import com.talvelor.applock.home.HomeActivity;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;

import app.intruder.alert.HistoryHelper;

import app.MainApplication;

import app.db.entity.IntruderInfo;

import listeners.DebounceClickListener;

import app.image.PhotoLoader;

import app.icon.loader.IconUtils;

import app.util4.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import androidx.appcompat.content.res.AppCompatResources;

public class IntruderPhotoNoticeDialog extends BaseBottomSheetDialog<LockDialogIntruderPhotoTipBinding> {
	public final DialogActionListener listener;
	public final List<IntruderInfo> photoRecords;

	public IntruderPhotoNoticeDialog(HomeActivity homeActivity,List<IntruderInfo> intruderInfoList,DialogActionListener photoActionListener) {
		super(homeActivity);
		photoRecords = intruderInfoList;
		listener = photoActionListener;
	}

	@Override
	public final void afterSetup() {
		binding.actionTwo.setOnClickListener(new DebounceClickListener() {
			@Override
			public final void mFilterClick(View view) {
				if (listener != null) {
					listener.onAction(view, 0, true);
				}
				dismiss();
			}
		});

		// Closes the dialog without notifying the listener
		binding.actionOne.setOnClickListener(new DebounceClickListener() {
			@Override
			public final void mFilterClick(View view) {
				dismiss();
			}
		});
	}

	@Override
	public final void setupViews() {
		Context context = this.context;
		// Photos fill the slots in list order and unused slots are hidden. Every branch reads
		// index 0, so the list must hold at least one record.
		if (photoRecords.size() >= 3) {
			PhotoLoader.load(binding.photoOne, photoRecords.get(0).filePath);
			PhotoLoader.load(binding.photoTwo, photoRecords.get(1).filePath);
			PhotoLoader.load(binding.photoThree, photoRecords.get(2).filePath);
		} else if (photoRecords.size() == 2) {
			PhotoLoader.load(binding.photoOne, photoRecords.get(0).filePath);
			PhotoLoader.load(binding.photoTwo, photoRecords.get(1).filePath);
			binding.photoThree.setVisibility(View.GONE);
		} else {
			PhotoLoader.load(binding.photoOne, photoRecords.get(0).filePath);
			binding.photoTwo.setVisibility(View.GONE);
			binding.photoThree.setVisibility(View.GONE);
		}

		// The title counts every record, not just the ones shown: five records display "5" with
		// three photos.
		String title = String.valueOf(photoRecords.size());
		binding.titleText.setText(title);

		// The first record alone supplies the name, the timestamp and the icon for the whole
		// dialog.
		IntruderInfo record = photoRecords.get(0);
		if (TextUtils.equals(record.packageName, MainApplication.ownPackageName)) {
			// For this app's own package, the disguise icon title is shown instead of the stored
			// app name.
			binding.messageText.setText(IconDisguise.getIconTitle(context));
		} else {
			binding.messageText.setText(record.appName);
		}
		binding.footerText.setText(HistoryHelper.formatDateTime(record.timestamp));

		try {
			Drawable drawable;
			String packageName = record.packageName;
			if (packageName.equals(MainApplication.ownPackageName)) {
				IconDisguise.getInstance().getClass();
				drawable = AppCompatResources.getDrawable(MainApplication.appContext, IconDisguise.getIconResId());
			} else if (packageName.equals("com.applock.prevent.recent")) {
				drawable = AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.candy_eat_foreground_icon);
			} else if (packageName.equals("com.applock.prevent.uninstall")) {
				drawable = AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.icon_app_uninstall);
			} else {
				// 伪装应用使用伪装名称和图标
				LockManager lockManager = LockManager.Holder.INSTANCE;
				if (lockManager.launcherMode) {
					HashMap<String, Pair<String, String>> disguiseApps = lockManager.fakeIcons;
					if (disguiseApps != null) {
						Pair<String, String> disguise = disguiseApps.get(packageName);
						if (disguise != null) {
							if (!TextUtils.isEmpty(disguise.first)) {
								// This overrides the name set earlier, even when the disguise has
								// no icon and the real icon is shown below.
								binding.messageText.setText(disguise.first);
							}
							if (!TextUtils.isEmpty(disguise.second)) {
								IconUtils.showIcon(binding.icon, disguise.second, ResourceUtil.getDimensionPixelSize(R.dimen.intruder_photo_tip_dialog_icon_size));
								// Returning here skips setImageDrawable, because showIcon has
								// already filled the icon view.
								return;
							}
						}
					}
				}
				drawable = context.getPackageManager().getApplicationIcon(packageName);
			}

			binding.icon.setImageDrawable(drawable);
		} catch (Exception e) {
			// Reached when the package is not installed or a drawable lookup fails.
			binding.icon.setImageResource(R.drawable.theme_default);
		}
	}
}
