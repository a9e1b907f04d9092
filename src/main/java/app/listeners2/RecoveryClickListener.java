/*
 * Handles a click on a recovery row. It takes the adapter's scan recovery listener, treats that
 * listener's delegate as the SecurityScanActivity, and uses the row's type to choose a screen.
 * Type 0 opens the recovery email screen and type 1 opens the security question screen, both
 * through the setting provider that AppRouter supplies. A missing listener, a missing provider or
 * any other type makes the click do nothing.
 */
package app.listeners2;

import app.m3u8.AppRouter;

import app.scan.observers.ObjectCallbackAdapter;

import android.view.View;

import com.talvelor.applock.securityscan.SecurityScanActivity;
import com.talvelor.applock.securityscan.adapter.ScanRecoveryAdapter;
import com.talvelor.bases.router.provider.SettingProvider;

public final class RecoveryClickListener implements View.OnClickListener {

    public final ScanRecoveryAdapter adapter;
    public final ScanRecoveryAdapter.RecoveryItem holder;

    public RecoveryClickListener(ScanRecoveryAdapter scanRecoveryAdapter, ScanRecoveryAdapter.RecoveryItem recoveryItem) {
        this.adapter = scanRecoveryAdapter;
        this.holder = recoveryItem;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after binding still takes effect.
        ObjectCallbackAdapter objectCallbackAdapter = this.adapter.scanRecoveryListener;
        if (objectCallbackAdapter != null) {
            int type = this.holder.type;
            int initialCode = SecurityScanActivity.INITIAL_CODE;
            // The cast throws ClassCastException if the delegate is any other type.
            SecurityScanActivity activity = (SecurityScanActivity) objectCallbackAdapter.delegate;
            if (type == 0) {
                // The provider is looked up on every click and may be null, in which case nothing
                // opens.
                SettingProvider settingProvider = AppRouter.Companion.getSettingProvider();
                if (settingProvider != null) {
                    settingProvider.startRecoveryEmailActivity(activity);
                    return;
                }
                return;
            }
            if (type == 1) {
                SettingProvider settingProvider2 = AppRouter.Companion.getSettingProvider();
                if (settingProvider2 != null) {
                    settingProvider2.startRecoverySecurityQuestionActivity(activity);
                }
            }
        }
    }
}
