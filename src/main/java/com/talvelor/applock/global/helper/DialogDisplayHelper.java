/*
 * Lifecycle observer for HomeActivity that picks at most one startup popup per pass and records
 * the outcome in dialogState. onCreate runs a fixed chain: a permission refresh, a
 * permission-reactivation dialog, the hide-app tip, then an upgrade check or showHomeDialogs. Each
 * step returns once it shows something. onResume runs showResumeDialogs, which only looks for a
 * new dialog while dialogState is below 1, and ends by posting a flag on the event bus.
 * showIntruderDialogs loads intruder records on a background thread and shows dialogs from
 * main-thread runnables. onDestroy clears activity, and every entry point returns early after
 * that.
 */
package com.talvelor.applock.global.helper;

import app.util2.TextStyles;

import app.log.AppLogger;

import app.m3u8.AppRouter;

import app.media.ErrorFallback;

import photo.ErrorLogger;

import actions.IndexedCallback;

import app.lock2.LockManager;

import app.lock2.PermissionDialogs;

import app.permission2.PermissionFlowController;

import app.util6.ThreadUtils;

import app.util2.CameraPermissionChecker;

import app.util.ProtoFactory;

import app.util4.ResourceUtil;

import app.intruder.alert.LauncherHelper;

import app.db.entity.AppInfo;

import app.db.entity.IntruderInfo;

import app.MainApplication;

import app.analytics2.LockReporter;

import callbacks.FileDeleteTask;
import callbacks.PhotoNoticeDismissListener;
import callbacks.VaultGuideDismissListener;
import app.setting.dialogs.HomeDialogDismissListener;
import app.node.ItemNode;
import callbacks.AskTipDismissListener;
import callbacks.UpgradeResultCallback;

import callbacks.CamouflageResultHandler;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.databinding.LockDialogIntruderPhotoTipBinding;
import com.talvelor.applock.home.HomeActivity;
import com.talvelor.applock.home.dialog.ApplyPermissionDialog;
import com.talvelor.applock.home.dialog.HomeVaultGuideDialog;
import com.talvelor.applock.intruder.dialog.IntruderAskTipDialog;
import com.talvelor.applock.intruder.dialog.IntruderPhotoNoticeDialog;
import com.talvelor.applock.theme.dialog.ThemeAskDialog;
import com.talvelor.bases.component.dialog.AppCommonDialog;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.bases.database.db.LockDatabase;
import com.talvelor.bases.global.upgrade.UpgradeHelper;
import com.talvelor.bases.router.provider.SettingProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DialogDisplayHelper implements DefaultLifecycleObserver {
    /**
     * Set outside the code shown here and cleared in onDestroy. The public methods check it first,
     * and both main-thread runnables check it again, along with isFinishing and isDestroyed,
     * before showing anything.
     */
    public HomeActivity activity;
    public PermissionFlowController permissionHelper;
    public UpgradeHelper upgradeChecker;
    /**
     * When true, onCreate continues past a positive refreshPermissionState result instead of
     * stopping at state 2.
     */
    public boolean skipPermissionCheck;
    /**
     * Both dialog references are kept so that a second request does not stack a new instance while
     * the old one is still showing.
     */
    public IntruderAskTipDialog askTipDialog;
    public IntruderPhotoNoticeDialog photoNoticeDialog;
    /**
     * Compared with "from_unlock" to allow the theme ask and with "from_recommend" to route the
     * upgrade check to the event bus.
     */
    public String entrySource;
    public boolean upgradeChecked;
    public boolean hideAppTipShown;
    /**
     * Values assigned by the code shown here: 1 after a home, resume or intruder dialog is shown;
     * 2 after the permission paths or the hide-app tip; 3 while UpgradeHelper checks; and 0 only
     * when the hide-app tip is dismissed. showResumeDialogs treats 2 and 4 alike.
     */
    public int dialogState;
    /**
     * One-shot switch: onResume clears it instead of running showResumeDialogs, so exactly one
     * resume is skipped per setting.
     */
    public boolean skipNextResume;
    /**
     * The hide-app tip dialog, kept so that its negative button can dismiss it. Its dismiss
     * listener sets it back to null.
     */
    public AppCommonDialog commonDialog;

    /**
     * Runs the resume chain and always ends by posting to refresh_security_scan_state. The value
     * posted is false when the permission controller is null or handleDialogResult returns true,
     * when dialogState is 2 or 4, or when the all-features guide is handed off to the event bus.
     * Otherwise it is true, including when dialogState is 3.
     */
    public final void showResumeDialogs(boolean skipVaultGuide) {
        boolean checkPermissionResult = true;
        if (this.activity == null) {
            return;
        }
        boolean initialized = AppLogger.initialized;
        boolean showedDialog = false;
        PermissionFlowController permissionFlowController = this.permissionHelper;
        // A true result from handleDialogResult means the controller dealt with the resume itself,
        // so no other dialog is tried.
        if (permissionFlowController != null && !permissionFlowController.handleDialogResult(this.activity)) {
            // New dialogs are attempted only when no dialog is recorded. Each provider call is
            // tried in turn, and the first one that returns true sets state 1 and ends the chain.
            if (this.dialogState < 1) {
                LockManager lockManager = LockManager.Holder.INSTANCE;
                // && binds tighter than ||, so newIntruder alone is enough, while an unchecked
                // intruder counts only when firstRun is false. Example: newIntruder false,
                // intruderUnchecked true, firstRun true gives false, and the rate-us path runs
                // instead.
                if (lockManager.newIntruder || lockManager.intruderUnchecked && !lockManager.firstRun) {
                    showIntruderDialogs();
                } else {
                    SettingProvider rateProvider = AppRouter.getSettingProvider();
                    if (rateProvider != null && rateProvider.displayRateUsDialog(this.activity)) {
                        this.dialogState = 1;
                    } else {
                        SettingProvider thanksProvider = AppRouter.getSettingProvider();
                        if (thanksProvider != null && thanksProvider.displayThanksDialog(this.activity)) {
                            this.dialogState = 1;
                        } else {
                            SettingProvider feedbackProvider = AppRouter.getSettingProvider();
                            if (feedbackProvider != null && feedbackProvider.displayFeedbackSuccessDialog(this.activity, true)) {
                                this.dialogState = 1;
                            } else if (ProtoFactory.store == null || !ProtoFactory.store.a("need_show_all_features_guide", false)) {
                                SettingProvider featureProvider = AppRouter.getSettingProvider();
                                if (featureProvider != null && featureProvider.displayFeatureSuccessDialog(this.activity)) {
                                    this.dialogState = 1;
                                } else {
                                    // skipVaultGuide suppresses the guide without consuming the
                                    // flag. When shown, the flag is cleared and the show time
                                    // saved straight away, so the guide appears once per set flag.
                                    if ((ProtoFactory.store != null && ProtoFactory.store.a("need_show_home_vault_guide", false)) && !skipVaultGuide) {
                                        HomeVaultGuideDialog homeVaultGuideDialog = new HomeVaultGuideDialog(this.activity, new IndexedCallback(this, 1));
                                        homeVaultGuideDialog.setOnDismissListener(new VaultGuideDismissListener(this));
                                        homeVaultGuideDialog.show();
                                        if (ProtoFactory.store != null) {
                                            ProtoFactory.store.m("need_show_home_vault_guide", false);
                                        }
                                        // putLong takes its value first and the key second, unlike
                                        // the store's own a and m calls.
                                        ProtoFactory.putLong(System.currentTimeMillis(), "last_home_vault_guide_time");
                                        LockReporter.sendEvent("ab_test", "vault_use_show");
                                        showedDialog = true;
                                    }
                                    if (showedDialog) {
                                        this.dialogState = 1;
                                    }
                                }
                            } else {
                                LiveEventBus.get("show_home_mix_guide", Integer.class).post(4);
                                checkPermissionResult = false;
                            }
                        }
                    }
                }
            } else if (dialogState == 4 || dialogState == 2) {
                checkPermissionResult = false;
            }
        } else {
            checkPermissionResult = false;
        }
        LiveEventBus.get("refresh_security_scan_state", Boolean.class).post(checkPermissionResult);
    }

    /**
     * Called at the end of onCreate's chain when no UpgradeHelper is set. An unchecked intruder
     * sends control straight to showIntruderDialogs. Otherwise the order is: ask-like dialog,
     * rate-us dialog, the all-features guide via the event bus, the theme ask, and then the
     * new-feature dialog. Only a shown dialog changes dialogState.
     */
    public final void showHomeDialogs() {
        if (this.activity == null) {
            return;
        }
        if (LockManager.Holder.INSTANCE.intruderUnchecked) {
            boolean initialized = AppLogger.initialized;
            showIntruderDialogs();
            return;
        }
        boolean showedDialog = false;
        SettingProvider askProvider = AppRouter.getSettingProvider();
        boolean askLikeShown = askProvider != null && askProvider.displayAskLikeDialog(this.activity);
        boolean initialized = AppLogger.initialized;
        SettingProvider rateProvider;
        if (askLikeShown) {
            this.dialogState = 1;
        } else if ((rateProvider = AppRouter.getSettingProvider()) != null && rateProvider.displayRateUsDialog(this.activity)) {
            this.dialogState = 1;
        } else {
            // Posting the guide returns without touching dialogState, so a later resume may still
            // try its own chain.
            if (ProtoFactory.store != null && ProtoFactory.store.a("need_show_all_features_guide", false)) {
                LiveEventBus.get("show_home_mix_guide", Integer.class).post(4);
                return;
            }
            // With no store, theme_ask_show counts as true. The ask then needs an empty
            // current_theme_info and an entry from unlock.
            if (ProtoFactory.store == null || ProtoFactory.store.a("theme_ask_show", true)) {
                if (TextUtils.isEmpty(ProtoFactory.getString("current_theme_info"))) {
                    if (TextUtils.equals("from_unlock", this.entrySource)) {
                        ThemeAskDialog themeAskDialog = new ThemeAskDialog(this.activity);
                        themeAskDialog.show();
                        // The dismiss listener is assigned after show(). Clearing theme_ask_show
                        // afterwards stops the ask from repeating once it has been saved.
                        themeAskDialog.dismissListener = new ItemNode();
                        if (ProtoFactory.store != null) {
                            ProtoFactory.store.m("theme_ask_show", false);
                        }
                        showedDialog = true;
                    }
                }
            }
            if (!showedDialog) {
                SettingProvider newFeatureProvider = AppRouter.getSettingProvider();
                // Requires a provider, has_show_new_feature unset, and open_app_new_feature_count
                // above 2. For example, a count of 3 qualifies and 2 does not. The flag is set
                // right after the dialog is shown.
                if (newFeatureProvider != null && (ProtoFactory.store == null || !ProtoFactory.store.a("has_show_new_feature", false)) && ProtoFactory.getInt("open_app_new_feature_count", 0) > 2) {
                    newFeatureProvider.displayNewFeatureDialog(this.activity);
                    if (ProtoFactory.store != null) {
                        ProtoFactory.store.m("has_show_new_feature", true);
                    }
                    showedDialog = true;
                }
            }
            if (showedDialog) {
                this.dialogState = 1;
            }
        }
    }

    /**
     * Two separate paths run on the same call. If intruder capture is enabled, stored intruder
     * photos are loaded and shown. If a pending ask record exists and a day has passed, the ask
     * tip is shown.
     */
    public final void showIntruderDialogs() {
        boolean initialized = AppLogger.initialized;
        HomeActivity homeActivity = this.activity;
        if (homeActivity == null) {
            return;
        }
        LockManager lockManager = LockManager.Holder.INSTANCE;
        boolean intruderEnabled = lockManager.intruderEnabled;
        // If camera permission is missing, capture is turned off for future calls. The local
        // intruderEnabled copy was read earlier, so this call still loads and shows the stored
        // records.
        if (intruderEnabled && !CameraPermissionChecker.hasCameraPermission(homeActivity)) {
            lockManager.setIntruderEnabled(false);
        }
        if (intruderEnabled) {
            // The database read runs off the main thread. Everything that touches views is posted
            // back to the main thread from inside this runnable.
            ThreadUtils.executeBackground(new Runnable() {
                @Override
                public final void run() {
                    List<IntruderInfo> intruderList;
                    try {
                        intruderList = LockDatabase.getInstance(MainApplication.appContext).lockDao().getAll();
                    } catch (SQLiteFullException e) {
                        // If the disk is full, the list comes from ErrorFallback instead of the
                        // query.
                        intruderList = ErrorFallback.onDatabaseError(e);
                    }
                    if (!intruderList.isEmpty()) {
                        // Newest record first
                        Collections.reverse(intruderList);
                        IntruderInfo intruderInfo = intruderList.get(0);
                        // Only the newest record gets its name resolved. Three fixed package
                        // values map to string resources. Any other package copies the name from
                        // the first locked-app entry with the same package, and if no entry
                        // matches, the stored name is kept.
                        if (intruderInfo.packageName.equals(MainApplication.tag)) {
                            intruderInfo.appName = ResourceUtil.getStringRes(2131820678);
                        } else if (intruderInfo.packageName.equals("com.applock.prevent.uninstall")) {
                            intruderInfo.appName = ResourceUtil.getStringRes(2131820719);
                        } else if (intruderInfo.packageName.equals("com.applock.prevent.recent")) {
                            intruderInfo.appName = ResourceUtil.getStringRes(2131821640);
                        } else {
                            List<AppInfo> apps = LockManager.Holder.INSTANCE.getAllApps();
                            if (apps != null && !apps.isEmpty()) {
                                Iterator<AppInfo> it = apps.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    AppInfo appInfo = it.next();
                                    if (TextUtils.equals(appInfo.packageName, intruderInfo.packageName)) {
                                        intruderInfo.appName = appInfo.appName;
                                        break;
                                    }
                                }
                            }
                        }
                        final List<IntruderInfo> records = intruderList;
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public final void run() {
                                // The activity is checked again because it may have been destroyed
                                // while the query ran on the background thread.
                                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                    // A new notice dialog is built only when none is showing.
                                    // Otherwise the existing one just has its title text refreshed
                                    // with the count.
                                    if (photoNoticeDialog == null || !photoNoticeDialog.isShowing()) {
                                        IntruderPhotoNoticeDialog photoNoticeDialog2 = new IntruderPhotoNoticeDialog(activity, records, new ErrorLogger(DialogDisplayHelper.this));
                                        photoNoticeDialog2.show();
                                        photoNoticeDialog = photoNoticeDialog2;
                                        photoNoticeDialog2.setOnDismissListener(new PhotoNoticeDismissListener(DialogDisplayHelper.this));
                                        LockManager photoManager = LockManager.Holder.INSTANCE;
                                        photoManager.setNewIntruder(false);
                                        // With newIntruder false and firstRun true, the intruder
                                        // condition in showResumeDialogs stays false until one of
                                        // these changes.
                                        photoManager.firstRun = true;
                                        dialogState = 1;
                                        LockReporter.sendEvent("inselfie_ask_set", "home_inselfie_remind");
                                        return;
                                    }
                                    // Dialog already visible: only refresh the record count
                                    BaseBottomSheetDialog baseBottomSheetDialog = (BaseBottomSheetDialog) photoNoticeDialog;
                                    // The count covers every record loaded, not only the newest
                                    // one whose name was resolved.
                                    int size = records.size();
                                    if (baseBottomSheetDialog.binding != null) {
                                        ((LockDialogIntruderPhotoTipBinding) baseBottomSheetDialog.binding).titleText.setText(String.valueOf(size));
                                    }
                                }
                            }
                        });
                        intruderList.toString();
                        boolean loggingFlag = AppLogger.initialized;
                    }
                }
            });
        }
        // Pending record is stored as "packageName:appName:timestamp"; asked at most once a day
        if (!lockManager.intruderSet && !TextUtils.isEmpty(lockManager.askIntruderDetail) && System.currentTimeMillis() - lockManager.askIntruderTime > 86400000L) {
            // Parsing proceeds only when there are exactly three parts. For example,
            // "pkg:Name:123" gives a timestamp of 123, while a name that contains ':' yields more
            // parts and is skipped. A non-numeric third part makes Long.parseLong throw.
            final String[] split = lockManager.askIntruderDetail.split(":");
            if (split.length == 3) {
                final IntruderInfo intruderInfo = new IntruderInfo();
                intruderInfo.packageName = split[0];
                intruderInfo.appName = split[1];
                intruderInfo.timestamp = Long.parseLong(split[2]);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // Nothing is shown, and none of the state below changes, if an ask tip
                            // is already visible.
                            if (askTipDialog == null || !askTipDialog.isShowing()) {
                                IntruderAskTipDialog askTipDialog2 = new IntruderAskTipDialog(activity, intruderInfo, new FileDeleteTask(DialogDisplayHelper.this));
                                askTipDialog2.show();
                                askTipDialog = askTipDialog2;
                                askTipDialog2.setOnDismissListener(new AskTipDismissListener(DialogDisplayHelper.this));
                                LockManager askManager = LockManager.Holder.INSTANCE;
                                // The pending detail is cleared both in memory and in storage. The
                                // count is incremented before it is saved, and askIntruderTime is
                                // reset to now, which restarts the one-day gap.
                                askManager.askIntruderDetail = "";
                                ProtoFactory.putString("ask_intruder_detail", "");
                                ProtoFactory.putInt(++askManager.askIntruderCount, "ask_intruder_count");
                                askManager.setIntruderUnchecked(false);
                                askManager.firstRun = true;
                                dialogState = 1;
                                ProtoFactory.putLong(askManager.askIntruderTime = System.currentTimeMillis(), "ask_intruder_time");
                                LockReporter.sendEvent("inselfie_ask", "ask_inselfie_show");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Each branch that shows something sets dialogState and stops the chain. If nothing is shown,
     * the method ends with an upgrade check or showHomeDialogs.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        if (this.activity != null) {
            PermissionFlowController permissionFlowController = this.permissionHelper;
            // A true refreshPermissionState result sets state 2 and ends onCreate, unless
            // skipPermissionCheck is set.
            if (permissionFlowController != null && permissionFlowController.refreshPermissionState(this.activity) && !this.skipPermissionCheck) {
                this.dialogState = 2;
            } else {
                LockManager lockManager = LockManager.Holder.INSTANCE;
                // The reactivation dialog is considered only while the lock manager is paused and
                // shouldShowGuide agrees.
                if (!lockManager.isPaused) {
                    boolean initialized = AppLogger.initialized;
                } else if (!PermissionFlowController.shouldShowGuide()) {
                    boolean initialized = AppLogger.initialized;
                } else {
                    PermissionFlowController permissionFlowController2 = this.permissionHelper;
                    ApplyPermissionDialog permissionDialog = null;
                    buildDialog: {
                        // Locked apps are loaded lazily: a copy is cached only when it is
                        // non-empty. With no locked apps, the dialog is skipped and isPaused stays
                        // true, so the check repeats on a later create.
                        if (lockManager.lockedApps == null) {
                            ArrayList lockedApps = LockManager.copyLockedApps();
                            if (lockedApps.size() <= 0) {
                                boolean initialized = AppLogger.initialized;
                                break buildDialog;
                            }
                            lockManager.setLockedApps(lockedApps);
                        } else if (lockManager.hasNoLockedApps()) {
                            boolean initialized = AppLogger.initialized;
                            break buildDialog;
                        }
                        // The built dialog is stored on the controller as moreDialog. Clearing
                        // isPaused afterwards keeps it from being rebuilt on the next create.
                        permissionDialog = PermissionDialogs.buildPermissionDialog(permissionFlowController2.activity, permissionFlowController2, 3, 17, permissionFlowController2.hasGuideEntry);
                        permissionFlowController2.moreDialog = permissionDialog;
                        lockManager.isPaused = false;
                        boolean initialized = AppLogger.initialized;
                    }
                    if (permissionDialog != null) {
                        permissionDialog.setOnDismissListener(new HomeDialogDismissListener());
                        LockReporter.sendEvent("activate_permission_kill", "re_active_show");
                    }
                    if (permissionDialog != null) {
                        this.dialogState = 2;
                        return;
                    }
                }
                // Hide-app tip: shown at most 5 times, at least 3 days apart
                boolean disableTip = ProtoFactory.store != null && ProtoFactory.store.a("disable_hide_app_tip", false);
                if (disableTip) {
                    if (ProtoFactory.getInt("disable_hide_app_tip_count", 0) < 5) {
                        // With no store, the last time reads as 0, so the gap check passes.
                        // 259200000 ms is 3 days, so a tip last shown 2 days ago fails and the
                        // upgrade step runs instead. The tip also requires this app to be the
                        // default launcher.
                        boolean moreThanSeventy = System.currentTimeMillis() - (ProtoFactory.store != null ? ProtoFactory.store.d(0L, "disable_hide_app_tip_time") : 0L) > 259200000L;
                        if (moreThanSeventy && LauncherHelper.isDefaultLauncher(this.activity)) {
                            this.dialogState = 2;
                            HomeActivity context = this.activity;
                            if (context instanceof Activity) {
                                AppCommonDialog.DialogConfig config = new AppCommonDialog.DialogConfig();
                                config.hideSecondaryButton = false;
                                config.useOutlinedStyle = false;
                                config.useDefaultImageSize = false;
                                config.imageWidth = -1;
                                config.imageHeight = -1;
                                config.dismissOnClick = true;
                                config.lightTheme = true;
                                config.activity = context;
                                config.imageResId = 2131362133;
                                config.title = ResourceUtil.getStringRes(2131821484);
                                config.message = TextStyles.styleBoldTagsWithOptions(this.activity, ResourceUtil.getStringRes(2131821149), false, 2131165393);
                                config.negativeText = ResourceUtil.getStringRes(2131822057);
                                config.positiveText = ResourceUtil.getStringRes(2131821480);
                                // This overrides the earlier true, so the buttons do not close the
                                // dialog on their own. Confirming opens home settings with the tip
                                // still showing, and only the negative branch dismisses it through
                                // commonDialog.
                                config.dismissOnClick = false;

                                config.listener = new CamouflageResultHandler() {
                                    @Override
                                    public final void onResult(View view, int index, boolean isConfirm) {
                                        if (isConfirm) {
                                            LauncherHelper.openHomeSettings(activity, true);
                                        } else {
                                            commonDialog.dismiss();
                                        }
                                    }
                                };

                                // An empty title aborts with IllegalArgumentException before any
                                // dialog is created or any state other than dialogState changes.
                                if (TextUtils.isEmpty(config.title)) {
                                    throw new IllegalArgumentException("Dialog title is empty!");
                                }
                                AppCommonDialog appCommonDialog = new AppCommonDialog(config.activity, config);
                                commonDialog = appCommonDialog;
                                appCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                    @Override
                                    public final void onDismiss(DialogInterface dialogInterface) {
                                        // Resetting to 0 lets showResumeDialogs run its full chain
                                        // again on the next resume.
                                        dialogState = 0;
                                        commonDialog = null;
                                    }
                                });
                                commonDialog.show();
                                hideAppTipShown = true;
                                ProtoFactory.putLong(System.currentTimeMillis(), "disable_hide_app_tip_time");
                                // The count is read again and incremented after the dialog shows.
                                // Once it reaches 5, the tip is no longer offered.
                                ProtoFactory.putInt(ProtoFactory.getInt("disable_hide_app_tip_count", 0) + 1, "disable_hide_app_tip_count");
                                return;
                            }
                            throw new IllegalArgumentException("Context must be Activity!");
                        }
                    }
                }
                // On the first entry from a recommend screen, the upgrade check is handed to the
                // event bus. Otherwise the UpgradeHelper runs it with state 3 and a callback, and
                // only when there is no UpgradeHelper does showHomeDialogs run directly.
                if ("from_recommend".equals(this.entrySource) && !this.upgradeChecked) {
                    LiveEventBus.get("check_home_upgrade", Integer.class).post(0);
                } else {
                    UpgradeHelper upgradeHelper = this.upgradeChecker;
                    if (upgradeHelper != null) {
                        this.dialogState = 3;
                        upgradeHelper.checkForUpdate(this.activity, new UpgradeResultCallback(this, 0));
                    } else {
                        showHomeDialogs();
                    }
                }
            }
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // A set flag consumes this one resume, and the next resume runs normally.
        if (this.skipNextResume) {
            this.skipNextResume = false;
        } else {
            showResumeDialogs(false);
        }
    }

    /**
     * Stops the controller's op-change watching and drops both activity references. After this,
     * every entry point returns at its null check.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        PermissionFlowController permissionFlowController = this.permissionHelper;
        if (permissionFlowController != null) {
            permissionFlowController.stopWatchingOpChanges();
            permissionFlowController.activity = null;
        }
        this.activity = null;
    }
}
