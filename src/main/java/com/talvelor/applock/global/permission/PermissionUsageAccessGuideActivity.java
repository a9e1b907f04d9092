/*
 * Shows a bottom-docked, full-width usage access guide with an action button and a close icon. The
 * guide flag and type arrive as intent extras and are handed unchanged to
 * UsageAccessGuideClickListener. The message is HTML with the app name filled in. There is no
 * timeout and there are no static visibility flags. An insets listener, removed in onDestroy, pads
 * the content by the navigation bar height.
 */
package com.talvelor.applock.global.permission;


import app.permission2.UsageAccessGuideClickListener;
import app.permission2.UsageAccessGuideCloseListener;

import app.util6.ScreenUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockActivityPermissionEnableGuideBinding;
import com.talvelor.bases.component.activitys.BaseActivity;


public class PermissionUsageAccessGuideActivity extends BaseActivity<LockActivityPermissionEnableGuideBinding> {

    public static final int DEFAULT_FLAG = 0;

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
        Intent param = getIntent();
        // getIntent() is used directly. A missing extra yields -1 for the flag or the type, and
        // that value is passed on as is.
        int flag = param.getIntExtra("paramsGuideFlag", -1);
        int type = param.getIntExtra("paramsGuideType", -1);
        mViewBinding.actionButton.setOnClickListener(new UsageAccessGuideClickListener(this, flag, type));
        String message = getString(R.string.permission_guide_popup_message,
                getString(R.string.app_full_name));
        // The format string takes the app's full name, and Html.fromHtml renders its markup.
        mViewBinding.messageText.setText(Html.fromHtml(message));
        Window window = getWindow();
        // Only gravity and width are set here; the layout size and touch flags stay at their
        // defaults.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        window.setAttributes(params);
        mViewBinding.iconImage.setOnClickListener(new UsageAccessGuideCloseListener(this));
        View decorView = getWindow().getDecorView();
        // The padding is reapplied on each insets dispatch, and the insets are returned
        // unconsumed.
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
    }

    /**
     * Pads contentLayout's bottom by the navigation bar height; for example, a 48 px bar gives
     * bottom padding 48.
     */
    public static void applyNavBarPadding(PermissionUsageAccessGuideActivity activity, WindowInsetsCompat insets) {
        int navH = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        if (navH > 0) {
            activity.mViewBinding.contentLayout.setPadding(0, 0, 0, navH);
        }
    }
}
