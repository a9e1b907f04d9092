/*
 * Full-screen bottom sheet dialog used as a loading overlay that cannot be dragged away or closed
 * by a first press of key code 4. show and dismiss do nothing while the host activity is finishing
 * or destroyed. While attached, the dialog observes its owner's lifecycle so it can dismiss itself
 * when the owner is destroyed. The content view must be set before show, because show styles the
 * sheet's container and does not show the dialog if that container is missing.
 */
package com.talvelor.launcher.fakeapp;

import com.talvelor.launcher.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util6.NavBarUtils;

import drawable.DrawableLoader;

public class LoadingDialog extends BottomSheetDialog implements DefaultLifecycleObserver {

    /**
     * Nothing in this class assigns mContext; while it is null, the dismiss guard and the
     * lifecycle hookup are skipped.
     */
    protected Context mContext;
    protected LifecycleOwner mLifecycleOwner;

    public LoadingDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void dismiss() {
        // Skips dismissing once the activity is finishing or destroyed.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        super.dismiss();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer is added on attach and removed on detach, so the owner never holds a dialog
        // that has left the window.
        if (mContext instanceof LifecycleOwner) {
            mLifecycleOwner = (LifecycleOwner) mContext;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Closes the dialog when its owner is destroyed; dismiss still applies its activity guard.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(this);
        }
        mLifecycleOwner = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consumes only the first press of key code 4; repeated events go on to the default
        // handling.
        if (keyCode == 4 && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }

    @Override
    public final void show() {
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // design_bottom_sheet exists only after the content view has been set; without it the
        // dialog is never shown.
        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        ViewParent parent = bottomSheet.getParent();
        // Before the window appears, the sheet is expanded, made non-draggable, pinned to the top
        // centre and given a transparent background.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) parent);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setDraggable(false);
        ViewGroup.LayoutParams params = ((View) parent).getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            ((View) parent).setLayoutParams((CoordinatorLayout.LayoutParams) params);
        }
        ((View) parent).setBackgroundColor(Color.TRANSPARENT);
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the enter animation style and a white navigation bar, then lets NavBarUtils apply
        // its own window settings.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogEnterAnimation);
            window.setNavigationBarColor(Color.WHITE);
            NavBarUtils.setupWindow(window);
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null){
            return;
        }
        // On every start the window is sized to fill the screen and given the loading background,
        // loaded through DrawableLoader with mContext.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(DrawableLoader.load(mContext, R.drawable.bg_loading_dialog));
    }
}
