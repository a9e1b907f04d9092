package app.click;

import android.view.View;

import com.talvelor.applock.home.dialog.ApplyPermissionDialog;

import items.PermissionItem;

/** The permission dialog's main button (kind 1): goes to grant the first permission still missing. */
public final class ViewClickListener implements View.OnClickListener {
    public final ApplyPermissionDialog dialog;
    public final int kind;

    public ViewClickListener(ApplyPermissionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1 || dialog.adapter == null) {
            return;
        }
        for (Object item : dialog.adapter.getBaseList()) {
            if (!((PermissionItem) item).granted) {
                dialog.handleItemClick((PermissionItem) item);
                return;
            }
        }
    }
}
