/*
 * Shows a full-width panel docked at the bottom of the screen that explains usage access, with the
 * app's name filled into the message. The panel closes after ten seconds or through its close
 * listener. The static isShowing and isVisible flags are true from initCreate until onDestroy, so
 * other code can ask whether the guide is up. A window-insets listener pads the root view by the
 * navigation bar height, and it is removed again in onDestroy.
 */
package com.talvelor.applock.global.permission;


import app.util6.NavBarUtils;
import app.util6.ScreenUtils;

import app.permission2.NewUsageAccessGuideCloseListener;

import app.log.AppLogger;

import app.util4.ResourceUtil;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockActivityNewPermissionEnableGuideBinding;
import com.talvelor.bases.component.activitys.BaseActivity;


public class NewPermissionUsageAccessGuideActivity extends BaseActivity<LockActivityNewPermissionEnableGuideBinding> {
    /** True while the guide shows, so RequirePermissionPlanActivity can close it on return. */
    public static boolean isShowing;


    /**
     * Tracks the same lifetime as isShowing but changes at different points: it is set after the
     * window flags and cleared only after super.onDestroy().
     */
    public static boolean isVisible = false;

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
        isShowing = true;
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Below API 32 (S_V2), FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the
        // screen behind it. On API 32 and later the flag is not set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        isVisible = true;
        // Taps outside the panel do not close it; only the close image or the timeout does.
        setFinishOnTouchOutside(false);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is replaced with the screen's pixel width so the bottom panel spans the whole
        // display.
        params.width = ScreenUtils.getScreenWidth(this);
        window.setAttributes(params);
        boolean verbose = AppLogger.initialized;
        // The guide closes itself after ten seconds.
        mViewBinding.rootView.postDelayed(() -> {
            // If the user already closed the guide or it was destroyed during the delay, finish()
            // is skipped.
            if (!NewPermissionUsageAccessGuideActivity.this.isFinishing() && !NewPermissionUsageAccessGuideActivity.this.isDestroyed()) {
                boolean verboseOnFinish = AppLogger.initialized;
                NewPermissionUsageAccessGuideActivity.this.finish();
            }
        }, 10000L);
        int navColor = ResourceUtil.getColorRes(2131165379);
        // Windows must draw their own system bar backgrounds for setNavigationBarColor to take
        // effect, so the flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(navColor);
        NavBarUtils.setLightNavigationBar(true, this);
        NavBarUtils.applyNavigationBarStyle(this);
        // The string resource takes the app's full name as its argument and contains HTML, which
        // Html.fromHtml turns into styled text.
        String message = getString(R.string.permission_guide_popup_message, getString(R.string.app_full_name));
        mViewBinding.titleText.setText(Html.fromHtml(message));
        mViewBinding.closeImage.setOnClickListener(new NewUsageAccessGuideCloseListener(this));
        View decorView = getWindow().getDecorView();
        // The padding is reapplied on each insets dispatch. The insets are returned unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (view, insets) -> {
            applyNavBarPadding(this, insets);
            return insets;
        });
    }

    @Override
    public final void onDestroy() {
        // isShowing is cleared and the insets listener removed before super.onDestroy(); isVisible
        // is cleared after it.
        isShowing = false;
        View decorView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, null);
        super.onDestroy();
        isVisible = false;
    }

    /**
     * Pads only the root view's bottom. For example, a 48 px navigation bar gives padding (0, 0,
     * 0, 48). A zero height leaves the existing padding as it is.
     */
    public static void applyNavBarPadding(NewPermissionUsageAccessGuideActivity activity, WindowInsetsCompat insets) {
        int navH = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        if (navH > 0) {
            activity.mViewBinding.rootView.setPadding(0, 0, 0, navH);
        }
    }
}
