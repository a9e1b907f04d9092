/*
 * Drives the permission-request flow for one activity. It checks overlay and extra permissions,
 * tracks four dialogs (apply, more, trouble, not-enabled), and publishes numeric state codes
 * through stateLiveData. refreshPermissionState picks the state to post and sets result flags.
 * handleDialogResult then inspects whichever dialog is showing, advances the flow, reports events
 * and posts LiveEventBus messages. The op-change listener marks the apply dialog once the overlay
 * op changes. LiveData setValue must run on the main thread, so the methods that post states
 * belong there.
 */
package app.permission2;

import app.analytics2.LockReporter;
import app.intruder.alert.LauncherHelper;
import app.lock2.ActionNames;
import app.lock2.LockManager;
import app.lock2.PermissionDialogs;
import app.MainApplication;
import app.m3u8.AppRouter;
import app.permission3.OverlayPermission;
import app.permission3.PermissionGuide;
import app.permission3.PermissionPrefs;
import app.tasks.LockServiceLauncher;
import app.toast.ToastUtils;
import app.util.ProtoFactory;
import app.util4.ResourceUtil;
import app.util6.ThreadUtils;

import broadcast.LocalBroadcastHelper;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.home.HomeActivity;
import com.talvelor.applock.home.dialog.ApplyPermissionDialog;
import com.talvelor.applock.home.dialog.DisplayNotEnableDialog;
import com.talvelor.applock.home.dialog.DisplayTroubleDialog;
import com.talvelor.bases.router.provider.SettingProvider;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public final class PermissionFlowController {
  /**
   * Evaluated once per instance; when true, handleDialogResult never opens the trouble dialog.
   */
  public final boolean isLegacyDevice = LauncherHelper.isMeizuOs();

  /**
   * Code 17 enables the trouble dialog, the success toast and extra reports; code 18 adds one fix
   * report.
   */
  public final int requestCode;

  public Activity activity;

  public ApplyPermissionDialog applyDialog;

  public DisplayNotEnableDialog notEnableDialog;

  public AppOpsManager.OnOpChangedListener opListener;

  /**
   * Set by callers; a later success then posts a wake state (4 or 32) and clears it.
   */
  public boolean pendingWakeup = false;

  public ApplyPermissionDialog moreDialog;

  public DisplayTroubleDialog troubleDialog;

  public boolean hasGuideEntry;

  /**
   * Chooses the apply dialog's success code: 2 when set, 512 otherwise.
   */
  public boolean needsApplyResult;

  /**
   * Chooses the more dialog's step 2 success code: 1024 when set, 512 otherwise.
   */
  public boolean needsMoreResult;

  /**
   * Marks one return from the overlay guide without the permission; the next such return opens the
   * trouble dialog when requestCode is 17.
   */
  public boolean troubleShown;

  /**
   * Optional: every post is null-checked, so states are dropped until it is assigned.
   */
  public MutableLiveData<Integer> stateLiveData;

  public PermissionFlowController(Activity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  /**
   * Returns false without overlay permission. Otherwise it returns true if more permission was
   * applied or no guide is needed. Failing both, it needs the protect permission plus, when an
   * auto-start intent exists, the stored auto-start flag. Example: overlay granted, not applied,
   * guide needed, protect applied, auto-start intent present and flag false gives false.
   */
  public static boolean isFullyPermitted() {
    Context appContext = MainApplication.appContext;

    boolean canDrawOverlay = OverlayPermission.getInstance()
        .canDrawOverlay(appContext);

    if (!canDrawOverlay) {
      return false;
    }

    boolean morePermissionApplied = LockManager.Holder.INSTANCE.appliedMorePermission;

    if (morePermissionApplied) {
      return true;
    }

    boolean needsAnyGuide = PermissionGuide.getInstance()
        .needsAnyGuide();

    if (!needsAnyGuide) {
      return true;
    }

    PermissionGuide guide = PermissionGuide.getInstance();
    boolean isPermitted = false;

    boolean appliedProtectPermission = guide
        .hasAppliedProtectPermission(appContext);

    if (appliedProtectPermission) {
      if (guide.hasAutoStartIntent()) {
        PermissionPrefs prefs = PermissionPrefs.getInstance();
        boolean appliedAutoStartPermission = false;
        try {
          appliedAutoStartPermission = prefs.getPreferences(appContext)
              .getBoolean("has_apply_auto_permission", false);
        } catch (Throwable e) {
          // unreadable preferences count as not applied
        }

        isPermitted = appliedAutoStartPermission
            ? true : isPermitted;
      } else {
        isPermitted = true;
      }
    }

    return isPermitted;
  }

  /**
   * True when an auto-start intent exists, or when a protect intent exists and either protection
   * is not required or battery optimisation is not yet ignored.
   */
  public static boolean shouldShowGuide() {
    boolean shouldShowProtectGuide =
        PermissionGuide.getInstance()
            .hasProtectIntent() && (
                !PermissionGuide.getInstance()
                    .isProtectRequired()
                    || !PermissionGuide.getInstance()
                        .isBatteryOptimizationIgnored(MainApplication.appContext));


    boolean shouldShowAutoStartGuide = PermissionGuide.getInstance()
        .hasAutoStartIntent();

    return (shouldShowProtectGuide ? true : false) || shouldShowAutoStartGuide;
  }

  /**
   * Registers at most one listener, so a repeat call while one is active does nothing. When the
   * app's own overlay op changes, the listener unregisters itself and flags a showing apply
   * dialog.
   */
  public void startWatchingOpChanges() {
    if (opListener == null) {
      opListener = new AppOpsManager.OnOpChangedListener() {
        @Override
        public void onOpChanged(String op, String packageName) {
          if (MainApplication.appContext.getPackageName().equals(packageName) && AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW.equals(op)) {
            stopWatchingOpChanges();
            if (applyDialog != null && applyDialog.isShowing()) {
              applyDialog.overlayAllowed = true;
            }
          }
        }
      };
      AppOpsManager aom = (AppOpsManager) MainApplication.appContext.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
      if (aom != null) {
        aom.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, null, opListener);
      }
    }
  }

  /**
   * Needs a non-null activity. opListener is cleared only after unregistering, so
   * startWatchingOpChanges can register again later.
   */
  public void stopWatchingOpChanges() {
    if (activity != null && opListener != null) {
      AppOpsManager aom = (AppOpsManager) activity.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
      if (aom != null) {
        aom.stopWatchingMode(opListener);
        opListener = null;
      }
    }
  }

  /**
   * Returns true while the flow still needs the user. Without overlay it posts 1 and may set both
   * result flags. If more permission is already applied, or no guide is needed, it returns false.
   * Otherwise it marks more permission applied and returns false when permitted, or posts 64 and
   * returns true. Example: overlay granted, not applied, guide needed and not permitted gives 64
   * and true.
   */
  public boolean refreshPermissionState(HomeActivity homeActivity) {
    if (homeActivity == null) {
      return false;
    }
    Context appContext = MainApplication.appContext;
    boolean overlayGranted = OverlayPermission.getInstance().canDrawOverlay(appContext);
    boolean morePermissionApplied = LockManager.Holder.INSTANCE.appliedMorePermission;
    boolean needsAnyGuide = PermissionGuide.getInstance().needsAnyGuide();

    // Mirrors the protect and auto-start check in isFullyPermitted, computed up front because both
    // main branches use it.
    boolean isPermitted = false;

    PermissionGuide guide = PermissionGuide.getInstance();
    if (guide.hasAppliedProtectPermission(appContext)) {
      if (guide.hasAutoStartIntent()) {
        PermissionPrefs prefs = PermissionPrefs.getInstance();
        boolean appliedAutoStartPermission = false;
        try {
          appliedAutoStartPermission = prefs.getPreferences(appContext)
              .getBoolean("has_apply_auto_permission", false);
        } catch (Throwable e) {
          // unreadable preferences count as not applied
        }
        isPermitted = appliedAutoStartPermission;
      } else {
        isPermitted = true;
      }
    }

    // Logged whenever either permission is missing, before any branch returns.
    if (!overlayGranted || !morePermissionApplied) {
      LockReporter.sendEvent("permission_show", "home_pms_show");
    }

    LockManager mgr = LockManager.Holder.INSTANCE;

    if (!overlayGranted) {
      if (stateLiveData != null) {
        stateLiveData.setValue(1);
      }
      if (!morePermissionApplied && needsAnyGuide) {
        // When the guide steps are done but overlay is missing, more permission is recorded now so
        // only overlay remains.
        if (isPermitted) {
          mgr.markMorePermissionApplied();
        } else {
          needsApplyResult = true;
          needsMoreResult = true;
        }
      }
      return true;
    }
    if (morePermissionApplied) {
      if (pendingWakeup) {
        pendingWakeup = false;
        if (stateLiveData != null) {
          stateLiveData.setValue(4);
        }
      }
      return false;
    }
    if (!needsAnyGuide) {
      mgr.markMorePermissionApplied();
      return false;
    }
    if (isPermitted) {
      LockReporter.reportHomeApplockShow(1);
      mgr.markMorePermissionApplied();
      if (pendingWakeup) {
        pendingWakeup = false;
        if (stateLiveData != null) {
          stateLiveData.setValue(4);
        }
      }
      ThreadUtils.runOnMainThreadDelayed(new SettingsTimingTask(), 1000L);
      return false;
    } else {
      if (stateLiveData != null) {
        stateLiveData.setValue(64);
      }
      needsMoreResult = true;
    }
    return true;
  }

  /**
   * True only when each of the four dialogs is either null or not showing.
   */
  public boolean isNoDialogShowing() {
    if (applyDialog != null && applyDialog.isShowing()) {
      return false;
    }
    if (moreDialog != null && moreDialog.isShowing()) {
      return false;
    }
    if (troubleDialog != null && troubleDialog.isShowing()) {
      return false;
    }
    return notEnableDialog == null || !notEnableDialog.isShowing();
  }

  /**
   * Checks dialogs in the order apply, more, trouble, not-enabled and handles only the first one
   * showing. It returns true if any was showing, false otherwise. The stored activity is replaced
   * only when it was null.
   */
  public boolean handleDialogResult(Activity activity) {
    if (this.activity == null) {
      this.activity = activity;
    }
    Context appContext = MainApplication.appContext;

    if (applyDialog != null && applyDialog.isShowing()) {
      // Pending messages on the dialog's handler are cleared before the result is judged.
      if (applyDialog.mainHandler != null) {
        applyDialog.mainHandler.removeCallbacksAndMessages(null);
      }
      if (applyDialog.checkAllGranted()) {
        if (requestCode == 17) {
          if (hasGuideEntry) {
            LockReporter.sendEvent("permission_guide", "guide_permission_ok");
          }
          LockReporter.sendEvent("ab_guide", "ab_pms_show1_ok");
        }
        applyDialog.dismiss();
        applyDialog = null;
        LiveEventBus
            .get("main_permission_success")
            .post(0);

        if (stateLiveData != null) {
          if (needsApplyResult) {
            stateLiveData.setValue(2);
          } else {
            stateLiveData.setValue(512);
          }
        }
        LockServiceLauncher.getInstance().scheduleStartCheck(activity);
      } else {
        PermissionGuide guide = PermissionGuide.getInstance();
        boolean hasPermission = Settings.canDrawOverlays(activity);

        // Reached when the user came back from the overlay guide without granting it. Unless the
        // device check or the stored can_acquire_display_permission flag stops it, overlayGuided
        // is reset so each visit counts once.
        if (!hasPermission && applyDialog.overlayGuided) {
          if (!isLegacyDevice) {
            MMKV store = ProtoFactory.store;
            boolean skipped = (store != null) ? store.decodeBool("can_acquire_display_permission", false) : false;

            if (!skipped) {
              // The first failed return only sets troubleShown. The next one, with requestCode 17,
              // swaps the apply dialog for the trouble dialog, whose cancel re-shows the apply
              // dialog.
              if (requestCode == 17 && troubleShown) {
                applyDialog.dismiss();
                troubleDialog = new DisplayTroubleDialog(activity,
                    new DisplayNotEnableDialogShower(this, activity));
                troubleDialog.setOnCancelListener(new ApplyPermissionCancelListener(this));
                troubleDialog.show();
              } else {
                troubleShown = true;
              }
              applyDialog.overlayGuided = false;
            }
          }
        }
      }
      return true;
    }
    if (moreDialog != null && moreDialog.isShowing()) {
      if (moreDialog.mainHandler != null) {
        moreDialog.mainHandler.removeCallbacksAndMessages(null);
      }
      if (moreDialog.checkAllGranted()) {
        SettingProvider service = AppRouter.getSettingProvider();
        if (service != null) {
          service.askTiming2();
        }
        LocalBroadcastHelper.getInstance(appContext).sendBroadcast(new Intent(ActionNames.PERMISSION_CHANGED));
        moreDialog.dismiss();
        // The step is read before moreDialog is nulled below. Step 2 records more permission and
        // posts 1024 or 512; step 3 exits early under code 17.
        boolean step3 = moreDialog.step == 3;
        boolean step2 = moreDialog.step == 2;
        if (step2) {
          LockManager.Holder.INSTANCE.markMorePermissionApplied();
          if (stateLiveData != null) {
            if (needsMoreResult) {
              stateLiveData.setValue(1024);
            } else {
              stateLiveData.setValue(512);
            }
          }
        }
        LiveEventBus
            .get("more_permission_success")
            .post(0);

        moreDialog = null;
        // Under code 17, step 3 returns right after posting checkHomeDialog and reporting the
        // brand and SDK event.
        if (requestCode == 17) {
          // success toast string resource
          ToastUtils.showText(ResourceUtil.getStringRes(2131820700));
          if (step3) {
            LiveEventBus
                .get("checkHomeDialog")
                .post(0);
            HashMap<String, Boolean> flags =
                LockReporter.reportedFlags;
            PermissionGuide.getInstance();
            LockReporter.sendEvent("activate_permission_kill",
                "re_active_ok_" + PermissionGuide.getBrandName() + "_" + Build.VERSION.SDK_INT);
            return true;
          }
          if (hasGuideEntry) {
            LockReporter.sendEvent("activate_permission_guide", "guide_active_ok");
          }
          LockReporter.sendEvent("ab_guide", "ab_pms_show2_ok");

          if (!isFullyPermitted()) {
            LockReporter.sendEvent("permission_show", "home_pms_show");
          }
          LockReporter.reportHomeApplockShow(1);
          boolean ignoredBattery = PermissionGuide.getInstance()
              .isBatteryOptimizationIgnored(activity);
          MMKV store = ProtoFactory.store;
          if (store != null) {
            // Stores whether battery optimisation is ignored right now, so false is written as
            // well.
            store.encode("has_apply_protect_app_success", ignoredBattery);
          }
          if (pendingWakeup) {
            if (stateLiveData != null) {
              stateLiveData.setValue(32);
            }
            pendingWakeup = false;
            return true;
          }
          return true;
        }
        if (requestCode == 18) {
          LockReporter.sendEvent("fix_lockfail_set", "active_permission_ok1");
        }
      }
      return true;
    } else if (troubleDialog != null && troubleDialog.isShowing()) {
      return true;
    } else {
      if (notEnableDialog == null) {
        return false;
      }
      if (!notEnableDialog.isShowing()) {
        return false;
      }
      return true;
    }
  }

  /**
   * Does nothing without an activity. Otherwise it builds the more dialog through
   * PermissionDialogs, passing 2 with the request code and guide flag, and keeps it for
   * handleDialogResult.
   */
  public void showPermissionDialog() {
    if (activity == null) {
      return;
    }
    moreDialog =
        PermissionDialogs
        .buildPermissionDialog(activity, this, 2, requestCode, hasGuideEntry);
  }
}
