/*
 * Guides the user toward the home (launcher) settings from a full-width panel docked at the
 * bottom. start() packs the is_restore and is_meizu flags into the intent, and initCreate reads
 * them back. In restore mode the panel shows the current home app's label and icon; otherwise it
 * shows this app's name. One listener handles taps on the close icon and on the root view. It
 * sends the skip-settings broadcast, opens home settings on the is_meizu path, and then finishes.
 * onDestroy marks the lock live data to skip its next check.
 */
package com.talvelor.applock.global.permission;


import app.util6.ScreenUtils;

import listeners.DebounceClickListener;

import app.lock2.LockManager;

import app.intruder.alert.LauncherHelper;

import app.ActivityStackManager;

import app.util2.TextStyles;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockActivityPermissionLauncherGuideBinding;
import com.talvelor.bases.component.activitys.BaseActivity;

import java.util.HashMap;

public class PermissionLauncherGuideActivity extends BaseActivity<LockActivityPermissionLauncherGuideBinding> {
    /**
     * Read from the is_restore extra and false when the extra is absent. It selects the
     * current-launcher text and is copied into autoScanEnabled on the is_meizu path.
     */
    public boolean isRestore;
    /**
     * Read from the is_meizu extra. When true, a tap opens the system home settings screen instead
     * of only broadcasting.
     */
    public boolean isMeizu;

    @Override
    public final boolean isNavBarVisible() {
        return true;
    }

    @Override
    public final boolean isNavLightMode() {
        return true;
    }

    @Override
    public final boolean needLockBySelf() {
        return false;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        Intent params = getIntent();
        // With no intent both flags stay false, so the plain message and the broadcast-only tap
        // path are used.
        if (params != null) {
            isRestore = params.getBooleanExtra("is_restore", false);
            isMeizu = params.getBooleanExtra("is_meizu", false);
        }
        // The same listener is attached to both the close image and the root view, so a tap
        // anywhere on the panel runs mFilterClick.
        DebounceClickListener clickListener = new DebounceClickListener() {
            @Override
            public final void mFilterClick(View v) {
                if (isMeizu) {
                    Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
                    // If no activity handles ACTION_HOME_SETTINGS, nothing is broadcast or
                    // started, and the guide just finishes.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        HashMap stateMap = LockManager.sCache;
                        LockManager lockManager = LockManager.Holder.INSTANCE;
                        // The broadcast goes out before the settings screen starts.
                        // autoScanEnabled is set to isRestore only after the start call (as LauncherHelper.openHomeSettings does).
                        LockManager.sendSkipSettingsBroadcast(thisActivity());
                        startActivity(intent);
                        lockManager.autoScanEnabled = isRestore;
                    }
                } else {
                    HashMap stateMap = LockManager.sCache;
                    LockManager lockManager = LockManager.Holder.INSTANCE;
                    LockManager.sendSkipSettingsBroadcast(thisActivity());
                }
                // Every tap path ends by closing the guide.
                finish();
            }
        };
        mViewBinding.closeImage.setOnClickListener(clickListener);
        mViewBinding.rootView.setOnClickListener(clickListener);
        if (isRestore) {
            PackageItemInfo activityInfo = LauncherHelper.getHomeActivityInfo(this);
            // If no home activity is found, the guide finishes and returns before any window
            // setup.
            if (activityInfo == null) {
                finish();
                return;
            }
            // The launcher's label fills the title's placeholder and the message text; its icon
            // comes from the package manager.
            String title = activityInfo.loadLabel(getPackageManager()).toString();
            String message = getString(R.string.permission_host_name_guide_message_stype1, title);
            CharSequence result = TextStyles.styleBoldTagsWithOptions(this, message,
                    false, 2131165391);
            mViewBinding.titleText.setText(result);
            mViewBinding.iconImage.setImageDrawable(activityInfo.loadIcon(getPackageManager()));
            mViewBinding.messageText.setText(title);
        } else {
            String message = getString(R.string.permission_host_name_guide_message, getString(R.string.app_full_name));
            CharSequence result = TextStyles.styleBoldTagsWithOptions(this, message,
                    false, 2131165391);
            mViewBinding.titleText.setText(result);
        }
        // Window placement runs after the text is set; the early return in restore mode skips it.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params3 = window.getAttributes();
        params3.width = ScreenUtils.getScreenWidth(this);
        window.setAttributes(params3);
        View decorView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (view, insets) -> {
            applyNavBarPadding(this, insets);
            return insets;
        });
    }

    @Override
    public final void onDestroy() {
        View decorView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, null);
        super.onDestroy();
        ActivityStackManager mActivityStackManager = ActivityStackManager.instance;
        // Runs after super.onDestroy() on every destroy, so the lock live data's next check is
        // flagged to be skipped.
        mActivityStackManager.getLockLiveData().skipNextCheck = true;
    }

    /**
     * Pads contentLayout, not the root view, by the navigation bar height; a height of 0 leaves it
     * untouched.
     */
    public static void applyNavBarPadding(PermissionLauncherGuideActivity activity, WindowInsetsCompat insets) {
        int navH = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        if (navH > 0) {
            activity.mViewBinding.contentLayout.setPadding(0, 0, 0, navH);
        }
    }

    /**
     * Contexts that are not an Activity need FLAG_ACTIVITY_NEW_TASK to start an activity. From an
     * Activity, the guide opens in that activity's task.
     */
    public static void start(Context context, boolean isRestore, boolean isMeizu) {
        Intent intent = new Intent(context, PermissionLauncherGuideActivity.class);
        intent.putExtra("is_restore", isRestore);
        intent.putExtra("is_meizu", isMeizu);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
