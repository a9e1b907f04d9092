/*
 * Bottom-sheet dialog that shows two preview icons (one chosen by the lock password type, one from
 * the disguised app icon), wires question and confirm click handlers, and reports a show event. It
 * also acts as an ad callback and as its own dismiss listener. A loaded native banner is placed in
 * the preview frame with a layout picked by whether the user is new. An ad click hides the third
 * icon and pushes back the lock screen, and onResume shows that icon again. Dismissal clears the
 * frame, destroys the shared banner controller and then forwards to the optional dismissListener.
 */
package com.talvelor.applock.theme.dialog;

import app.util2.IconDisguise;

import app.util4.ResourceUtil;

import app.lock2.LockManager;


import app.util6.ScreenUtils;

import app.lock.askdialog.AskDialogRunner;

import app.lock.askdialog.ConfirmClickListener;

import app.lock.askdialog.QuestionClickListener;

import ads2.AdListener2;

import ads2.AdManager;

import app.ads2.BaseAdManager;

import app.ads2.NativeBannerAdController;

import app.adconfig.AdConfig;

import app.analytics2.LockReporter;

import app.ActivityStackManager;

import app.LockStateLiveData;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockDialogThemeAskBinding;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;

public class ThemeAskDialog extends BaseBottomSheetDialog<LockDialogThemeAskBinding> implements AdListener2, 
DialogInterface.OnDismissListener {
	/**
	 * Set in onAdClick and read in onResume, so the hidden third icon returns once the user comes
	 * back from the ad.
	 */
	public boolean adClicked;
	/**
	 * Called last in onDismiss, after ad cleanup. Callers must use this field because the dialog's
	 * own dismiss listener slot is taken by this class.
	 */
	public DialogInterface.OnDismissListener dismissListener;

	public ThemeAskDialog(Context context) {
		super(context);
	}

	@Override
	public void setupViews() {
		Context context = this.context;
		// A passwordType of 1 selects the PIN preview, and any other value selects the plain
		// password preview.
		if (LockManager.getInstance().passwordType == 1)
			binding.themeIconOne.setImageResource(R.drawable.lock_preview_lock_pin_password);
		else
			binding.themeIconOne.setImageResource(R.drawable.lock_preview_lock_password);

		int parentViewWidth = ScreenUtils.getScreenWidth(context) / 2;
		int afterClickIconDiameter = ResourceUtil.getDimensionPixelSize(R.dimen.lock_dimen_46);

		// Half the screen minus the 46dp icon size; for example, a 1080px screen at density 3
		// gives 540 - 138 = 402px.
		int maxWidth = parentViewWidth - afterClickIconDiameter;

		binding.questionText.setMaxWidth(maxWidth);
		binding.themeIconTwo.setImageResource(IconDisguise.getIconResId());

		binding.questionText.setOnClickListener(new QuestionClickListener(this));
		binding.confirmButton.setOnClickListener(new ConfirmClickListener(this));

		// A Dialog holds one dismiss listener, so this replaces any earlier one; external code
		// hooks in through dismissListener instead.
		setOnDismissListener(this);

		if (context instanceof Activity) {
			// Posting defers the runner to the UI queue after the current pass, and it runs only
			// when the dialog sits on an Activity.
			binding.confirmButton.post(new AskDialogRunner(this, 0));
		}

		LockReporter.sendEvent("theme_ask", "theme_ask_show");
	}

	@Override
	public void onAdClick(BaseAdManager ad) {
		binding.themeIconThree.setVisibility(View.GONE);
		adClicked = true;
		// Keep the lock screen away for a while after the ad is opened
		LockStateLiveData lockState = ActivityStackManager.instance.getLockLiveData();
		long uptimeMillis = SystemClock.uptimeMillis();
		// Stores the configured ad interval and the current uptime, a clock that ignores
		// wall-clock changes, on the shared lock state.
		lockState.resumeThreshold = AdConfig.getAdLockInterval();
		lockState.pausedAtMillis = uptimeMillis;
		LockReporter.reportNativeBannerClick(0);
	}

	@Override
	public void onAdShow(BaseAdManager ad) {
		LockReporter.reportNativeBannerShow(0);
	}

	@Override
	public void onAdLoadSuccess(BaseAdManager ad) {
		Context context = this.context;
		// Only native banner controllers are rendered, and only when the dialog's context is an
		// Activity.
		if (ad instanceof NativeBannerAdController) {
			if (context instanceof Activity) {
				if (AdManager.isNewUser(context)) {
					((NativeBannerAdController) ad).showAdWithLayout(context,
					binding.previewFrame,
					R.layout.lock_include_ad_theme_new);
					// A malformed or missing colour string makes parsing throw, and the catch
					// falls back to white_T80.
					try {
						int color = Color.parseColor(AdConfig.getLightAdBgColor());
						binding.previewFrame.setBackgroundColor(color);
					} catch (Exception e) {
						binding.previewFrame.setBackgroundColor(ResourceUtil.getColorRes(R.color.white_T80));
					}
				} else {
					((NativeBannerAdController) ad).showAdWithLayout(context,
					binding.previewFrame,
					R.layout.lock_include_ad_theme);
				}
			}
		}
	}

	@Override
	public void onAdClose(BaseAdManager ad) {
	}

	@Override
	public void onAdDisable() {
	}

	@Override
	public void onAdLoadFail() {
	}

	@Override
	public void onAdImpression(BaseAdManager ad) {
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (binding != null)
			binding.previewFrame.removeAllViews();
		if (AdManager.bannerController != null)
			AdManager.bannerController.destroy();
		// The static reference is nulled even when it was already null, so no later code reuses a
		// destroyed controller.
		AdManager.bannerController = null;
		if (dismissListener != null)
			dismissListener.onDismiss(dialog);
	}

	@Override
	public void onResume(LifecycleOwner owner) {
		super.onResume(owner);
		if (adClicked) {
			binding.themeIconThree.setVisibility(View.VISIBLE);
		}
	}
}
