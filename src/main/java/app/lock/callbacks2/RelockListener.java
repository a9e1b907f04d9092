/*
 * On a relock choice it sets that mode on LockManager's singleton, then shows a confirmation toast
 * from a string resource.
 */
package app.lock.callbacks2;

import com.talvelor.bases.component.dialog.RelockSettingsDialog;

import java.util.HashMap;

import app.lock2.LockManager;
import app.toast.ToastUtils;

public final class RelockListener implements
        RelockSettingsDialog.OnRelockSelectedListener {

    @Override
    public final void onRelockSelected(int mode) {
        HashMap states = LockManager.sCache;
        LockManager.Holder.INSTANCE.setLockMode(mode);
        ToastUtils.showRes(2131821871);
    }
}
