/*
 * Dispatches a LiveData change by kind. Kind 0 reloads the result on a SecurityScanBActivity
 * target. Any other kind treats the target as an OverlayPermissionHelper and continues its
 * permission flow. While more permission guidance is still needed, that flow shows the helper's
 * permission dialog and stops. Otherwise the pending onGranted callback runs, is cleared, and two
 * scan-success reports are sent. The observed value is never read.
 */
package app.scan.observers;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.MainApplication;
import app.analytics2.LockReporter;
import app.lock2.LockManager;
import app.permission.OverlayPermissionHelper;
import app.permission2.PermissionFlowController;
import app.permission3.PermissionGuide;
import app.permission3.PermissionPrefs;

import com.talvelor.applock.securityscan.SecurityScanBActivity;

import java.util.HashMap;

public final class TaggedObserver implements Observer {
    public final int kind; public final Object target;
    public TaggedObserver(Object target, int kind){ this.kind=kind; this.target=target; }
    @Override public final void onChanged(Object value){
        Object target=this.target;
        switch(kind){ case 0: SecurityScanBActivity.reloadResultIfShown((SecurityScanBActivity)target); return;
        default: { final OverlayPermissionHelper h=(OverlayPermissionHelper)target;
            final HashMap cache = LockManager.sCache;
            final LockManager lm = LockManager.Holder.INSTANCE;
            // show the permission guide unless the permissions are already granted; otherwise continue
            if (!lm.appliedMorePermission && PermissionGuide.getInstance().needsAnyGuide()) {
                final PermissionGuide guide = PermissionGuide.getInstance();
                final Context appContext = MainApplication.appContext;
                // Guidance is skipped only when the protect permission is applied and either no
                // auto-start intent exists or the stored flag is true. For example, applied true,
                // intent present and flag false give skipMore false, so the dialog is shown.
                final boolean applied = guide.hasAppliedProtectPermission(appContext);
                boolean skipMore = false;
                if (applied) {
                    boolean autoGuideSatisfied;
                    if (guide.hasAutoStartIntent()) {
                        final PermissionPrefs prefs = PermissionPrefs.getInstance();
                        autoGuideSatisfied = false;
                        try {
                            // If reading the preferences fails, the flag stays false and the
                            // dialog is shown.
                            autoGuideSatisfied = prefs.getPreferences(appContext).getBoolean("has_apply_auto_permission", false);
                        } catch (Throwable ignored) {
                        }
                    } else {
                        autoGuideSatisfied = true;
                    }
                    skipMore = autoGuideSatisfied;
                }
                // When guidance is skipped, markMorePermissionApplied is called and control falls
                // through to the granted path.
                if (!skipMore) {
                    PermissionFlowController ctrl = h.permissionDialog;
                    if (ctrl == null) {
                        // The controller is created once with code 19 and kept on the helper, so
                        // later changes reuse it.
                        final PermissionFlowController c = new PermissionFlowController(h.activity, 19);
                        h.permissionDialog = c;
                        ctrl = c;
                    }
                    if (ctrl != null) { ctrl.showPermissionDialog(); }
                    return;
                } else { lm.markMorePermissionApplied(); }
            }
            final var granted = h.onGranted;
            if (granted != null) { granted.invoke(); }
            // Clearing the callback after invoking it means it runs at most once per assignment.
            h.onGranted = null;
            LockReporter.reportPmsLockScan(true);
            LockReporter.reportPmsScanOk();
        } }
    }
}
