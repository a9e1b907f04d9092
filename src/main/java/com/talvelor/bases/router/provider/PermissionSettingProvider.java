/*
 * Declares abstract methods only; three take an AppContext, and two return a Dialog or an
 * AppCommonDialog that the caller can hold and dismiss.
 */
package com.talvelor.bases.router.provider;

import app.ui.AppContext;
import android.app.Activity;
import android.app.Dialog;

import com.talvelor.bases.component.dialog.AppCommonDialog;

public interface PermissionSettingProvider {

    boolean userCanUseFingerprint(AppContext account);

    boolean fingerPrintIsEnable(AppContext account);

    boolean activityCanLock();

    Dialog showMorePermissionDialog(Activity mActivity);

    void lockManagerOnResume(Activity mActivity);

    AppCommonDialog showApplyFingerDialog(AppContext currentAccount);
}
