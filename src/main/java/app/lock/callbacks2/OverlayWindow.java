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
        // 重新添加窗口并允许获得焦点
        this.view.setVisibility(View.VISIBLE);
        this.view.setFocusable(true);
        this.view.setFocusableInTouchMode(true);
        // WindowManager.addView throws if the view is already added, so a view still attached (a
        // hide's removal not yet run) is shown again in place: removing it would detach it, and the
        // detach drops the listeners the lock window set on it before show().
        if (this.view.getParent() != null) {
            this.windowManager.updateViewLayout(this.view, this.layoutParams);
        } else {
            this.windowManager.addView(this.view, this.layoutParams);
        }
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
