/*
 * Answers fingerprint and permission questions for the lock screens and opens the dialogs that
 * resolve them. The fingerprint methods share one SetFingerprintHelper, which is rebuilt whenever
 * a different context is passed and is given its fingerprint state lazily. A query and a later
 * dialog call on the same context therefore reuse that state. The permission flow lives in a
 * PermissionFlowController that only showMorePermissionDialog creates, so lockManagerOnResume does
 * nothing until that method has run. activityCanLock reads both objects and blocks locking while
 * either of their dialogs is up.
 */
package com.talvelor.applock.provider;

import app.permission2.PermissionFlowController;
import app.ui.AppContext;
import app.util4.ResourceUtil;
import callback.FingerprintDialogCallback;
import app.intruder.alert.FingerprintHelper;
import app.lock2.LockManager;
import fingerprint2.FingerprintAuthenticator;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.talvelor.applock.global.helper.SetFingerprintHelper;
import com.talvelor.bases.component.dialog.AppCommonDialog;
import com.talvelor.bases.router.provider.PermissionSettingProvider;

public class PermissionSettingProviderImpl implements PermissionSettingProvider {
    /**
     * Bound to one host context. Each fingerprint method compares the host by reference and
     * replaces the helper, with its state and dialog, when handed any other context.
     */
    private SetFingerprintHelper mHelper;
    /**
     * Null until showMorePermissionDialog runs. A later call replaces it, so only the newest
     * controller gets onResume results and is checked by activityCanLock.
     */
    private PermissionFlowController manager;

    @Override // com.talvelor.bases.router.provider.PermissionSettingProvider
    public boolean userCanUseFingerprint(AppContext context) {
        if (this.mHelper == null || this.mHelper.host != context) {
            this.mHelper = new SetFingerprintHelper(context);
        }
        SetFingerprintHelper setFingerprintHelper = this.mHelper;
        if (setFingerprintHelper.fingerprintState == null) {
            setFingerprintHelper.fingerprintState = FingerprintHelper.createFingerprintState(setFingerprintHelper.host);
        }
        FingerprintAuthenticator authenticator = setFingerprintHelper.fingerprintState;
        boolean canUse = true;
        boolean hardwareReady;
        try {
            // Either check passing is enough, and the second runs only when the first is false.
            // Any Throwable from the authenticator counts as not ready, so the method returns
            // false instead of failing.
            hardwareReady = authenticator.canUseBiometric() || authenticator.isSamsungFeatureEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
            hardwareReady = false;
        }
        // canUse stays true only when the hardware is ready, a fingerprint is ready and the stored
        // fingerprintEnabled flag is on. For example, ready hardware and a ready fingerprint with
        // the flag off still give false.
        if (hardwareReady && FingerprintHelper.isFingerprintReady(setFingerprintHelper.fingerprintState)) {
            if (!LockManager.Holder.INSTANCE.fingerprintEnabled) {
                canUse = false;
            }
        } else {
            canUse = false;
        }
        // Turn fingerprint unlock off when the device can no longer use it
        LockManager lockSettings = LockManager.Holder.INSTANCE;
        // A flag that is off already forces canUse to false. So this write happens only when the
        // flag was on but the hardware or readiness check failed, which means the query also
        // changes the stored setting.
        if (lockSettings.fingerprintEnabled && !canUse) {
            lockSettings.setFingerprintEnabled(false);
        }
        return canUse;
    }

    @Override // com.talvelor.bases.router.provider.PermissionSettingProvider
    public boolean fingerPrintIsEnable(AppContext context) {
        if (this.mHelper == null || this.mHelper.host != context) {
            this.mHelper = new SetFingerprintHelper(context);
        }
        if (this.mHelper.fingerprintState == null) {
            this.mHelper.fingerprintState = FingerprintHelper.createFingerprintState(this.mHelper.host);
        }
        // Unlike userCanUseFingerprint, this checks readiness alone, without the hardware query or
        // the stored flag.
        return FingerprintHelper.isFingerprintReady(this.mHelper.fingerprintState);
    }

    @Override // com.talvelor.bases.router.provider.PermissionSettingProvider
    public AppCommonDialog showApplyFingerDialog(AppContext context) {
        if (this.mHelper == null || this.mHelper.host != context) {
            this.mHelper = new SetFingerprintHelper(context);
        }
        SetFingerprintHelper setFingerprintHelper = this.mHelper;
        AppContext host = setFingerprintHelper.host;
        // With no host, nothing is shown and the method returns whatever dialog the helper already
        // holds.
        if (host != null) {
            if (setFingerprintHelper.fingerprintState == null) {
                setFingerprintHelper.fingerprintState = FingerprintHelper.createFingerprintState(host);
            }
            if (!FingerprintHelper.isFingerprintReady(setFingerprintHelper.fingerprintState)) {
                // No usable fingerprint yet: ask the user to set one up
                AppContext dialogHost = setFingerprintHelper.host;
                FingerprintDialogCallback callback = new FingerprintDialogCallback(setFingerprintHelper);
                // The check comes after the callback is built but before any dialog exists, so a
                // non-Activity context throws with nothing shown.
                if (!(dialogHost instanceof Activity)) {
                    throw new IllegalArgumentException("Context must be Activity!");
                }
                AppCommonDialog.DialogConfig builder = new AppCommonDialog.DialogConfig();
                builder.imageWidth = -1;
                builder.imageHeight = -1;
                // The dialog stays up while the user is in the settings, so that the helper's
                // onResume check finds it showing; the callback closes it on cancel.
                builder.dismissOnClick = false;
                builder.activity = (Activity) dialogHost;
                builder.hideSecondaryButton = false;
                builder.title = ResourceUtil.getStringRes(2131821458);
                builder.message = ResourceUtil.getStringRes(2131821459);
                // The icon is shown at its own size.
                builder.useDefaultImageSize = true;
                builder.imageResId = 2131362820;
                builder.positiveText = ResourceUtil.getStringRes(2131820585);
                builder.negativeText = ResourceUtil.getStringRes(2131820601);
                builder.listener = callback;
                // An empty resolved title throws before the dialog is created or stored on the
                // helper.
                if (TextUtils.isEmpty(builder.title)) {
                    throw new IllegalArgumentException("Dialog title is empty!");
                }
                (setFingerprintHelper.dialog = new AppCommonDialog(builder.activity, builder)).show();
            } else if (LockManager.Holder.INSTANCE.fingerprintEnabled) {
                // No new dialog is created on this path, so the return value is whatever dialog
                // the helper already holds. The fingerprint is ready: its success is announced.
                setFingerprintHelper.notifySuccess();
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
    public Dialog showMorePermissionDialog(Activity activity) {
        // Each call builds a new controller and shows its first dialog right away. The return
        // value is whatever moreDialog holds after that call.
        PermissionFlowController permissionFlowController = new PermissionFlowController(activity, 18);
        this.manager = permissionFlowController;
        permissionFlowController.showPermissionDialog();
        return this.manager.moreDialog;
    }

    @Override // com.talvelor.bases.router.provider.PermissionSettingProvider
    public boolean activityCanLock() {
        SetFingerprintHelper setFingerprintHelper = this.mHelper;
        // The fingerprint setup dialog takes precedence: while it shows, locking is refused
        // without asking the controller.
        if (setFingerprintHelper != null && setFingerprintHelper.dialog != null && setFingerprintHelper.dialog.isShowing()) {
            return false;
        }
        PermissionFlowController permissionFlowController = this.manager;
        // No controller means no permission dialog, so locking is allowed.
        return permissionFlowController == null || permissionFlowController.isNoDialogShowing();
    }
}
