/*
 * Centered loading dialog that outside touches cannot cancel and that sets blockBackKey; its
 * window is adjusted both when the binding is ready and again on attach.
 */
package com.talvelor.bases.component.dialog;

import app.util6.NavBarUtils;

import android.view.ContextThemeWrapper;
import android.view.Window;

import com.talvelor.bases.databinding.BaseDialogLoadingBinding;

public class LoadingDialog extends BaseBottomDialog<BaseDialogLoadingBinding> {
    @Override
    public final void onBindingReady() {
        setCanceledOnTouchOutside(false);
        this.blockBackKey = true;
        Window window = getWindow();
        // getWindow can return null, so each window tweak is guarded.
        if (window != null) {
            // 17 is Gravity.CENTER.
            window.setGravity(17);
            window.setNavigationBarColor(0);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window != null) {
            NavBarUtils.updateNavigationBar(window, false);
            // 8 is WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; clearing it lets the window take
            // focus.
            window.clearFlags(8);
        }
    }

    public LoadingDialog(ContextThemeWrapper themeWrapper, int i) {
        super(themeWrapper, i);
    }
}
