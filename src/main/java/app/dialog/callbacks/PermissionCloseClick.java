/*
 * Debounced click handler that dismisses the permission dialog given at construction; its body is
 * the same as PermissionDismissClick.
 */
package app.dialog.callbacks;

import android.view.View;

import com.talvelor.applock.home.dialog.ApplyPermissionDialog;
import listeners.DebounceClickListener;

// 点击后关闭权限弹窗
public final class PermissionCloseClick extends DebounceClickListener {
    public final ApplyPermissionDialog dialog;

    public PermissionCloseClick(ApplyPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mFilterClick(View view) {
        dialog.dismiss();
    }
}
