/*
 * Shows a usage access guide docked at the top of the screen that slides in from the top and
 * slides back out whenever it finishes. The panel is full width and closes through
 * FinishClickListener or after ten seconds. The message has its bold tags styled and the app name
 * filled in. isShowing and isVisible are true while it exists. In right-to-left layouts the icon
 * is re-anchored to the arrow.
 */
package com.talvelor.applock.global.permission;

import app.lock.settings.FinishClickListener;

import app.log.AppLogger;

import app.locale.LocaleHelper;

import app.util2.TextStyles;

import app.util6.NavBarUtils;
import app.util6.ScreenUtils;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockActivityPermissionEnableGuideCBinding;
import com.talvelor.bases.component.activitys.BaseActivity;

public class PermissionUsageAccessGuidePlanCActivity extends BaseActivity<LockActivityPermissionEnableGuideCBinding> {
    /** True while the guide shows, so RequirePermissionPlanActivity can close it on return. */
    public static boolean isShowing;


    /**
     * Set after the window flags and cleared after super.onDestroy(), so it changes later than
     * isShowing at both ends.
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
    public final void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.app_lock_anim_slide_out_from_top);
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        isShowing = true;
        // Replaces the default enter transition with a slide down from the top and gives the
        // previous screen no exit animation.
        overridePendingTransition(R.anim.app_lock_anim_slide_in_from_top, 0);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Below API 32, FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the screen
        // behind it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        isVisible = true;
        setFinishOnTouchOutside(false);
        // TOP gravity places the panel at the top edge, which matches the slide-in and slide-out
        // direction.
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        window.setAttributes(params);
        boolean verbose = AppLogger.initialized;
        // The guide closes itself after ten seconds.
        mViewBinding.rootView.postDelayed(() -> {
            // If the guide was already closed or destroyed during the delay, finish() is skipped,
            // so the exit animation does not run twice.
            if (!PermissionUsageAccessGuidePlanCActivity.this.isFinishing() && !PermissionUsageAccessGuidePlanCActivity.this.isDestroyed()) {
                boolean verboseOnFinish = AppLogger.initialized;
                PermissionUsageAccessGuidePlanCActivity.this.finish();
            }
        }, 10000L);
        NavBarUtils.setLightNavigationBar(true, this);
        NavBarUtils.applyNavigationBarStyle(this);
        String message = getString(R.string.permission_guide_popup_message_c, getString(R.string.app_full_name));
        // The bold tags in the message are styled through styleBoldTagsWithOptions with false and
        // a resource id.
        CharSequence result = TextStyles.styleBoldTagsWithOptions(this, message,
                false, 2131165397);
        mViewBinding.messageText.setText(result);
        // FinishClickListener receives this activity and the value 1.
        mViewBinding.closeImage.setOnClickListener(new FinishClickListener(this, 1));
        // In right-to-left layouts, startToStart is cleared (-1 is ConstraintLayout's UNSET) and
        // the icon's end is aligned to the arrow's end. This only applies when the icon uses
        // ConstraintLayout params.
        if (LocaleHelper.isRtl()) {
            ViewGroup.LayoutParams iconImageParams = mViewBinding.iconImage.getLayoutParams();
            if (iconImageParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) iconImageParams;
                params2.startToStart = -1;
                params2.endToEnd = mViewBinding.arrowImage.getId();
                mViewBinding.iconImage.setLayoutParams(params2);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // isShowing is cleared before super.onDestroy() and isVisible after it.
        isShowing = false;
        super.onDestroy();
        isVisible = false;
    }
}
