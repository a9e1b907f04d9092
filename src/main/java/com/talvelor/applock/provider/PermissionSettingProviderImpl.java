package com.talvelor.applock.provider;

import app.permission2.PermissionFlowController;
import app.ui.AppContext;
import app.ui.PermissionDialog;
import app.util4.ResourceUtil;
import callback.FingerprintDialogCallback;
import fingerprint2.FingerprintAuthenticator;
import settings.LockSettings;
import utils.FingerprintUtils;

import android.app.Activity;
import android.text.TextUtils;

import com.talvelor.applock.global.helper.SetFingerprintHelper;
import com.talvelor.bases.component.dialog.AppCommonDialog;
import com.talvelor.bases.router.provider.PermissionSettingProvider;

/**
 * Serves fingerprint and permission requests. It lazily creates a single SetFingerprintHelper and
 * keeps the latest PermissionFlowController, so activityCanLock can see the dialogs they show.
 */
public class PermissionSettingProviderImpl implements PermissionSettingProvider {
    private SetFingerprintHelper mHelper;
    private PermissionFlowController manager;

    @Override // com.talvelor.bases.router.provider.PermissionSettingProvider
    public boolean userCanUseFingerprint(AppContext context) {
        if (this.mHelper == null) {
            this.mHelper = new SetFingerprintHelper(context);
        }
        SetFingerprintHelper setFingerprintHelper = this.mHelper;
        if (setFingerprintHelper.authenticator == null) {
            setFingerprintHelper.authenticator = FingerprintUtils.createAuthenticator(setFingerprintHelper.host);
        }
        FingerprintAuthenticator authenticator = setFingerprintHelper.authenticator;
        boolean canUse = true;
        boolean hardwareReady;
        // The hardware probes may throw. Any Throwable counts as no hardware, so the result is
        // false and an enabled setting gets cleared.
        try {
            hardwareReady = authenticator.isHardwareDetected() || authenticator.isBackupHardwareDetected();
        } catch (Throwable e) {
            e.printStackTrace();
            hardwareReady = false;
        }
        if (hardwareReady && FingerprintUtils.isFingerprintEnable(setFingerprintHelper.authenticator)) {
            // Hardware is usable but the user turned the setting off: the result is false, and the
            // setting stays as it is.
            if (!LockSettings.Holder.INSTANCE.fingerprintUnlockEnabled) {
                canUse = false;
            }
        } else {
            canUse = false;
        }
        // Turn fingerprint unlock off when the device can no longer use it
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        if (lockSettings.fingerprintUnlockEnabled && !canUse) {
            lockSettings.setFingerprintUnlockEnabled(false);
        }
        return canUse;
    }

    @Override // com.talvelor.bases.router.provider.PermissionSettingProvider
    public boolean fingerPrintIsEnable(AppContext context) {
        if (this.mHelper == null) {
            this.mHelper = new SetFingerprintHelper(context);
        }
        return FingerprintUtils.isFingerprintEnable(this.mHelper.authenticator);
    }

    @Override // com.talvelor.bases.router.provider.PermissionSettingProvider
    public AppCommonDialog showApplyFingerDialog(AppContext context) {
        if (this.mHelper == null) {
            this.mHelper = new SetFingerprintHelper(context);
        }
        SetFingerprintHelper setFingerprintHelper = this.mHelper;
        AppContext host = setFingerprintHelper.host;
        if (host != null) {
            if (setFingerprintHelper.authenticator == null) {
                setFingerprintHelper.authenticator = FingerprintUtils.createAuthenticator(host);
            }
            if (!FingerprintUtils.isFingerprintEnable(setFingerprintHelper.authenticator)) {
                // No usable fingerprint yet: ask the user to set one up
                AppContext dialogHost = setFingerprintHelper.host;
                FingerprintDialogCallback callback = new FingerprintDialogCallback(setFingerprintHelper);
                // The dialog needs an Activity host. Any other context throws
                // IllegalArgumentException, after the callback has already been built.
                if (!(dialogHost instanceof Activity)) {
                    throw new IllegalArgumentException("Context must be Activity!");
                }
                AppCommonDialog.Builder builder = new AppCommonDialog.Builder();
                builder.iconRes = -1;
                builder.cancelable = false;
                builder.cancelOnTouchOutside = false;
                builder.showIcon = false;
                builder.titleColor = -1;
                builder.messageColor = -1;
                builder.autoDismiss = true;
                builder.context = dialogHost;
                builder.singleButton = false;
                builder.title = ResourceUtil.getString(2131821458);
                builder.message = ResourceUtil.getString(2131821459);
                // These assignments override the icon defaults set above, so the icon is shown.
                builder.showIcon = true;
                builder.iconRes = 2131362820;
                builder.positiveText = ResourceUtil.getString(2131820601);
                builder.negativeText = ResourceUtil.getString(2131820585);
                builder.listener = callback;
                // An empty title string aborts the dialog with an exception.
                if (TextUtils.isEmpty(builder.title)) {
                    throw new IllegalArgumentException("Dialog title is empty!");
                }
                (setFingerprintHelper.dialog = new AppCommonDialog(builder.context, builder)).show();
            } else if (LockSettings.Holder.INSTANCE.fingerprintUnlockEnabled) {
                // No new dialog is created on this path, so the return value is whatever dialog
                // the helper already holds.
                setFingerprintHelper.startIdentify();
            }
        }
        return this.mHelper.dialog;
    }

    @Override // com.talvelor.bases.router.provider.PermissionSettingProvider
    public void lockManagerOnResume(Activity activity) {
        PermissionFlowController permissionFlowController = this.manager;
        if (permissionFlowController != null) {
            permissionFlowController.handleDialogResult(activity);
        }
    }

    @Override // com.talvelor.bases.router.provider.PermissionSettingProvider
    public PermissionDialog showMorePermissionDialog(Activity activity) {
        // Each call replaces the previous controller. Only the newest one is resumed and checked
        // by activityCanLock.
        PermissionFlowController permissionFlowController = new PermissionFlowController(activity, 18);
        this.manager = permissionFlowController;
        permissionFlowController.showPermissionDialog();
        return this.manager.moreDialog;
    }

    @Override // com.talvelor.bases.router.provider.PermissionSettingProvider
    public boolean activityCanLock() {
        SetFingerprintHelper setFingerprintHelper = this.mHelper;
        if (setFingerprintHelper != null && setFingerprintHelper.dialog != null && setFingerprintHelper.dialog.isShowing()) {
            return false;
        }
        PermissionFlowController permissionFlowController = this.manager;
        return permissionFlowController == null || permissionFlowController.isNoDialogShowing();
    }
}
