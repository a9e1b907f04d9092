/*
 * Shows a bottom-docked, full-width guide that tells the user how to allow background running. The
 * title text is chosen from the device brand that PermissionGuide reports and from the SDK level,
 * and in debug builds an intent extra can override that choice. A description with bold-tag
 * styling sits below the title. The guide closes from its close button or after ten seconds.
 * isShowing and isVisible are true while it exists. In right-to-left layouts the arrow gets an end
 * margin, and the insets listener pads the root view and covers the navigation bar area.
 */
package com.talvelor.applock.global.permission;

import app.permission3.PermissionGuide;

import app.util6.ScreenUtils;


import drawable.DrawableLoader;

import app.locale.LocaleHelper;

import app.log.AppLogger;

import app.util4.ResourceUtil;

import app.util2.TextStyles;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockActivityPermissionEnableAllowGuideBinding;
import com.talvelor.bases.component.activitys.BaseActivity;


public class PermissionBackgroundSetGuideActivity extends BaseActivity<LockActivityPermissionEnableAllowGuideBinding> {
    /** True while the guide shows, so RequirePermissionPlanActivity can close it on return. */
    public static boolean isShowing;


    /**
     * Set together with isShowing at the start of initCreate, but cleared only after
     * super.onDestroy().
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
        isVisible = true;
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Below API 32, FLAG_NOT_TOUCH_MODAL passes outside touches to the screen behind; on newer
        // releases this is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        window.setAttributes(params);
        // Outside taps are ignored; only the close image or the timeout ends the guide.
        setFinishOnTouchOutside(false);
        boolean verbose = AppLogger.initialized;
        // The guide closes itself after ten seconds.
        mViewBinding.rootView.postDelayed(() -> {
            // If the user closed the guide first or it was destroyed during the delay, finish() is
            // skipped.
            if (!PermissionBackgroundSetGuideActivity.this.isFinishing() && !PermissionBackgroundSetGuideActivity.this.isDestroyed()) {
                boolean verboseOnFinish = AppLogger.initialized;
                PermissionBackgroundSetGuideActivity.this.finish();
            }
        }, 10000L);
        CharSequence message;
        PermissionGuide guide = PermissionGuide.getInstance();
        // Only the brand "xiaomi" gets the special variants. Any other brand, including a null one
        // (TextUtils.equals accepts null), gets the plain always-allow hint.
        if (TextUtils.equals("xiaomi", guide.brand)) {
            // The checks run in order: API 34 and up gives style1, exactly API 33 gives style3,
            // API 28 to 32 gives style4, and anything older gives the plain hint. For example, a
            // device on API 33 skips the first branch and takes the TIRAMISU one. The styled
            // variants set the 32 dimension as a pixel text size and typeface 2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                mViewBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.app_lock_dimension_32));
                mViewBinding.titleText.setTypeface(TextStyles.getTypeface(2));
                message = getString(R.string.permission_background_set_guide_message_stype1);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                mViewBinding.titleText.setTypeface(TextStyles.getTypeface(2));
                mViewBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.app_lock_dimension_32));
                // Only this variant passes through styleBoldTagsForActivity, so only its bold tags
                // become spans.
                message = TextStyles.styleBoldTagsForActivity(this, getString(R.string.permission_background_set_guide_message_stype3));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mViewBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.app_lock_dimension_32));
                mViewBinding.titleText.setTypeface(TextStyles.getTypeface(2));
                message = getString(R.string.permission_background_set_guide_message_stype4);
            } else {
                message = getString(R.string.permission_always_allow_guide_hint);
            }
        } else {
            message = getString(R.string.permission_always_allow_guide_hint);
        }
        // In debug builds, the fromDebug extra picks a variant whatever the brand or SDK: 0 gives
        // the hint, 1 gives style4, 2 gives style3 and 3 gives style1. A missing extra (-1) or any
        // other value keeps the brand-based choice.
        if (DrawableLoader.isDebug()) {
            Intent intent = getIntent();
            if (intent != null) {
                int debug = intent.getIntExtra("fromDebug", -1);
                if (debug == 0) {
                    message = getString(R.string.permission_always_allow_guide_hint);
                } else if (debug == 1) {
                    message = getString(R.string.permission_background_set_guide_message_stype4);
                    mViewBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.app_lock_dimension_32));
                    mViewBinding.titleText.setTypeface(TextStyles.getTypeface(2));
                } else if (debug == 2) {
                    message = getString(R.string.permission_background_set_guide_message_stype3);
                    // The cast holds because getString on the line above returned a String.
                    message = TextStyles.styleBoldTagsForActivity(this, (String) message);
                    mViewBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.app_lock_dimension_32));
                    mViewBinding.titleText.setTypeface(TextStyles.getTypeface(2));
                } else if (debug == 3) {
                    message = getString(R.string.permission_background_set_guide_message_stype1);
                    mViewBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.app_lock_dimension_32));
                    mViewBinding.titleText.setTypeface(TextStyles.getTypeface(2));
                }
            }
        }
        mViewBinding.titleText.setText(message);
        // The description is the usage access guide text with its bold tags styled by
        // styleBoldTagsWithOptions, which gets false and a resource id.
        String text = ResourceUtil.getStringRes(R.string.permission_usage_access_guide_message);
        CharSequence result = TextStyles.styleBoldTagsWithOptions(this, text,
                false, 2131165391);
        mViewBinding.descriptionText.setText(result);
        mViewBinding.closeImage.setOnClickListener(v -> finish());
        // In right-to-left layouts the arrow gets an end margin from the 12 dimension. This is
        // applied only when its parent uses ConstraintLayout params.
        if (LocaleHelper.isRtl()) {
            ViewGroup.LayoutParams arrowParams = mViewBinding.arrowImage.getLayoutParams();
            if (arrowParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) arrowParams;
                params2.setMarginEnd(ResourceUtil.getDimensionPixelSize(R.dimen.app_lock_dimension_12));
                mViewBinding.arrowImage.setLayoutParams(params2);
            }
        }
        View decorView = getWindow().getDecorView();
        // Each insets dispatch calls applyNavBarPadding; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (view, insets) -> {
            applyNavBarPadding(this, insets);
            return insets;
        });
    }

    @Override
    public final void onDestroy() {
        // isShowing is cleared and the insets listener removed before super.onDestroy(); isVisible
        // is cleared afterwards.
        isShowing = false;
        View decorView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, null);
        super.onDestroy();
        isVisible = false;
    }

    /**
     * Along with the bottom padding, this variant adds a white view behind the navigation bar. A
     * new strip view is created on each call that has a positive height.
     */
    public static void applyNavBarPadding(PermissionBackgroundSetGuideActivity activity, WindowInsetsCompat insets) {
        int navH = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        if (navH > 0) {
            activity.mViewBinding.rootView.setPadding(0, 0, 0, navH);
            // Cover the navigation bar area with a white strip.
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // The strip is navH pixels tall and uses BOTTOM gravity inside the content
            // FrameLayout, so it fills exactly the area that the padding leaves free below the
            // root view.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, navH);
            params.gravity = Gravity.BOTTOM;
            View view = new View(activity);
            view.setBackgroundColor(Color.WHITE);
            content.addView(view, params);
        }
    }
}
