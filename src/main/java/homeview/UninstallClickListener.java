/*
 * Reacts to a click in one of two ways depending on device admin state. When device admin is
 * active, it shows a confirmation dialog whose listener is a HomeUninstallSwitchListener and logs
 * that the dialog was shown; otherwise it marks the next lock check to be skipped, calls
 * AdminHelper.requestDeviceAdmin with 17 and logs the click. The activity comes from the adapter's
 * page listener, so nothing happens while that listener is null.
 */
package homeview;

import app.ActivityStackManager;
import app.analytics2.LockReporter;
import app.background.AdminHelper;
import app.util4.ResourceUtil;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.talvelor.applock.R;
import com.talvelor.applock.home.HomeActivity;
import com.talvelor.applock.home.HomeUninstallSwitchListener;
import com.talvelor.applock.home.adapter.LockAppViewPager2Adapter;
import com.talvelor.bases.component.dialog.AppCommonDialog;

import listeners.DebounceClickListener;

public final class UninstallClickListener extends DebounceClickListener {
	
	public final LockAppViewPager2Adapter adapter;

	public UninstallClickListener(LockAppViewPager2Adapter adapter) {
		// No interval is passed, so DebounceClickListener's no-argument constructor applies.
		this.adapter = adapter;
	}
	
	@Override
	public void mFilterClick(View v) {
		if (adapter.pageListener == null) {
			return;
		}
		final HomeActivity activity = adapter.pageListener.outer;
		// Admin state is read on every click, so the branch follows the current state, not the
		// state when the listener was made.
		if (AdminHelper.isDeviceAdminActive(activity.thisActivity())) {
			Activity activity2 = activity.thisActivity();
			HomeUninstallSwitchListener closeDialogDeactivateAdminCallback2 = new HomeUninstallSwitchListener(adapter.pageListener);
			String formattedString = ResourceUtil.getFormattedString(R.string.applock_home_uninstall_html, ResourceUtil.getStringRes(R.string.app_name));
			// A null activity also fails this test, so a missing activity ends in
			// IllegalArgumentException before any dialog is built.
			if (!(activity2 instanceof Activity)) {
				throw new IllegalArgumentException("Context must be Activity!");
			}
			AppCommonDialog.DialogConfig dialogConfig = new AppCommonDialog.DialogConfig();
			dialogConfig.imageResId = -1;
			dialogConfig.hideSecondaryButton = false;
			dialogConfig.useOutlinedStyle = false;
			dialogConfig.useDefaultImageSize = false;
			dialogConfig.imageWidth = -1;
			dialogConfig.imageHeight = -1;
			dialogConfig.dismissOnClick = true;
			dialogConfig.lightTheme = true;
			dialogConfig.activity = activity2;
			dialogConfig.title = ResourceUtil.getStringRes(R.string.applock_home_uninstall_dialog_title);
			dialogConfig.message = formattedString;
			dialogConfig.negativeText = ResourceUtil.getStringRes(R.string.app_lock_uninstall);
			dialogConfig.positiveText = ResourceUtil.getStringRes(R.string.dialog_cancel);
			// This second assignment overrides the false set above, so the dialog ends up with the
			// outlined style.
			dialogConfig.useOutlinedStyle = true;
			dialogConfig.listener = closeDialogDeactivateAdminCallback2;
			// The title comes from a string resource, so this throws only if that resource
			// resolves to an empty string.
			if (TextUtils.isEmpty(dialogConfig.title)) {
				throw new IllegalArgumentException("Dialog title is empty!");
			}
			new AppCommonDialog(dialogConfig.activity, dialogConfig).show();
			LockReporter.sendEvent("applock_homepage", "ask_uninstall_close_show");
			return;
		}
		// The skip flag is set before the admin request is started, so it is already in place when
		// that request runs.
		ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
		AdminHelper.requestDeviceAdmin(activity.thisActivity(), 17);
		LockReporter.sendEvent("applock_homepage", "applock_uninstall_click1");
	}
}
