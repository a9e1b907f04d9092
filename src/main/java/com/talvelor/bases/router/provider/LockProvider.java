/*
 * Declares a contract with no fields or defaults. The query methods at the top have matching
 * one-argument setters below, but the interface itself does not tie them together, so whether a
 * written value reads back depends on the implementation.
 */
package com.talvelor.bases.router.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface LockProvider {
    /**
     * There are seven queries here; each has a setter declared after them, with randomKeyboard and
     * hidePatternPath named without the set prefix.
     */
    boolean isAppLock();

    int getRelockMode();

    boolean isFingerprintUnlock();

    boolean isRandomKeyboard();

    boolean isVibrationOnInput();

    boolean isHidePatternPath();

    boolean isLockNewApp();

    void setAppLock(boolean appLock);

    void setRelockMode(int relockMode);

    void setFingerprintUnlock(boolean opened);

    void randomKeyboard(boolean opened);

    void setVibrationOnInput(boolean opened);

    void hidePatternPath(boolean opened);

    void setLockNewApp(boolean lockNewApp);

    void onApplicationStart();

    void onLauncherServiceConnected();

    void onLauncherFakeChanged();

    void refreshBaseDataAsync();

    void clearSkipThirdLock(Context mContext);

    void skipLockSettingPage(Context ctx);

    void skipLockTemp(String pkg);

    void skipLockGPPage(Context ctx);

    void debugStartGuidePermission(Activity ctx);

    void debugStartGuideBackgroundPermission(Activity mActivity);

    void debugHide1380Notification();

    void debugShow1380Notification(boolean removable);

    void startBackgroundTask(Context ctx);

    /**
     * Paired with unLockType below; setting the value needs a Context while reading it does not.
     */
    void setUnLockType(Context ctx, int unlockType);

    int unLockType();

    void updatePermissionData();

    void closeAllActivity();

    void changePassword(Context ctx, boolean currentUsePattern, boolean fromJunk);

    void debugOpenHomeIntruderGuide(Activity ctx, ViewGroup vg);

    void debugOpenLauncherSetGuideAc(Activity mActivity);

    void debugShowSystemGuideDialog(Activity mActivity);

    void debugShowRestoreConfirmDialog(Activity mActivity);

    void debugShowRestoreSystemDialog(Activity mActivity);

    void debugSendIntruderMailNow(boolean show);

    void debugInsertIntruderTestData(boolean show);

    void debugOpenSecurityScanActivity(Context context, int type);

    /**
     * Unlike the other debug methods, this one returns a View, so the caller can keep a reference
     * to what was created.
     */
    View debugShowCustomThemeGuide(Activity mActivity);

    boolean isEnableFaceId(Context activity);

    void debugShowFirstOpenHideNotifyDialog(Activity mActivity);

    void debugShowHidePermissionDialog(Activity mActivity);

    void debugShowFingerprintDialog(Activity mActivity);

    void debugShowPermissionPlanDialog(Activity mActivity, int choiceType);

    void debugShowVaultBPlan(Activity mActivity);

    void debugShowVaultCPlan(Activity mActivity, ViewGroup vg);

    void debugShowDialogBasicPermission(Activity mActivity);

    void debugShowDialogProtectPermission(Activity mActivity);

    void debugShowDialogForceKill(Activity mActivity);

    void debugShowDialogIntruderSet(Context ctx);

    /**
     * These methods take an Activity plus an int; the int has no declared range, so only
     * implementations define which values are valid.
     */
    void debugShow1380Dialog(Activity mActivity, int choiceType);

    void debugShow1410Dialog(Activity mActivity, int choiceType);

    void debugShowRecallNotify();

    void debugShowThemeAsk(Context ctx);

    void debugShowUpdateHideNotificationGuideView(Context ctx, ViewGroup parent, View anchor);

    void debugShowNotWorkDialog(Activity mActivity);

    void debugShowNewPermissionDialog(Activity mActivity);

    void debugShow1370Dialog(Activity mActivity, int choiceType);

    void debugShow1360Dialog(Activity mActivity, int choiceType);

    void debugShowNewStartInBgDialog(Activity mActivity, int displayType);

    void debugClearThirdLockConfig();

    void debugAddFingerprintTipView(ViewGroup currentContentView);

    /**
     * The queries from here on return results directly; isSupportFingerprint and isServiceRunning
     * need a Context, while isDefaultLauncherAtLast and isSupportMorePermission do not.
     */
    boolean isDefaultLauncherAtLast();

    boolean isSupportFingerprint(Context context);

    boolean isServiceRunning(Context context);

    void stopService(Context context);

    boolean isSupportMorePermission();

    /**
     * Whether the returned list is a copy, or may be empty, is left to implementations.
     */
    List<String> getHiddenPackages();
}
