package app.lock.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class OverlayWindow {
    public Context context;
    public WindowManager windowManager;
    public Activity activity;
    public View view;
    public WindowManager.LayoutParams layoutParams;
    public int offsetX;
    public int offsetY;
    public int layer;
    public boolean attached;

    public final void show() {
        // Does nothing until both the view and the window manager exist.
        if (this.view == null || this.windowManager == null) {
            return;
        }
        // WindowManager.addView throws if the view is already added, so an attached view is
        // hidden, unfocused and removed first.
        if (this.view.getParent() != null) {
            this.attached = false;
            View view = this.view;
            if (view != null) {
                view.setVisibility(8);
                this.view.setFocusable(false);
                this.view.setFocusableInTouchMode(false);
                WindowManager v = this.windowManager;
                if (v != null && this.view.getParent() != null) {
                    v.removeViewImmediate(this.view);
                }
            }
        }
        // 重新添加窗口并允许获得焦点
        this.view.setVisibility(View.VISIBLE);
        this.view.setFocusable(true);
        this.view.setFocusableInTouchMode(true);
        this.windowManager.addView(this.view, this.layoutParams);
        this.attached = true;
    }

    /**
     * The attached flag is checked first; isAttachedToWindow covers views attached by other code.
     */
    public final boolean isShowing() {
        if (this.view == null) return false;
        if (this.attached) return true;
        return this.view.isAttachedToWindow();
    }

}
