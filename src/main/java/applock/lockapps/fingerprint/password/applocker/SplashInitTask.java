/*
 * Prepares app state for the splash screen. It records a first-open time if none is stored, starts
 * an optional background task, runs library initialization and starts the consent request, then
 * sets or clears stored MMKV flags according to a stored counter. After resetting lock, launcher
 * and activity-stack state, it picks the ad timeout and splash delay on the activity's view model
 * from the device brand. It then schedules a follow-up task that carries the saved Bundle.
 * ProtoFactory.store may be null, so each direct MMKV call in this method first checks it and is
 * skipped when it is null.
 */
package applock.lockapps.fingerprint.password.applocker;

import router.provider.ServiceLocator;

import initializer.AppInitializer;
import initializer.AppInitializer.InitParams;

import app.ActivityStackManager;
import app.MainApplication;

import app.adconfig.AdConfig;

import ads.AdState;

import app.analytics2.LockReporter;
import app.analytics2.SessionHolder;
import app.analytics2.SessionCleaner;

import app.callback.PrivateHelper;

import app.consent.ConsentFailureListener;
import app.consent.ConsentManager;
import app.consent.ConsentUpdateListener;

import app.dispatch3.SwitchSupplierY;
import app.dispatch3.XmlOrSplashTask;

import app.intruder.alert.LauncherHelper;
import app.intruder.alert.ThemeUtils;

import app.lock2.LockManager;

import app.m3u8.CdnUrls;

import app.permission3.PermissionGuide;

import app.recall.UserRecallHelper;

import app.util.ProtoFactory;

import consent.ConsentRequestCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.consent_sdk.zza;
import com.talvelor.bases.global.upgrade.UpgradeHelper;
import com.talvelor.bases.router.provider.LockProvider;
import com.tencent.mmkv.MMKV;

import registry.ServiceRegistry;

/**
 * Holds the splash activity and its saved Bundle so run() can read the activity's flags and view
 * model and pass the Bundle on to the scheduled task.
 */
public final class SplashInitTask implements Runnable {
    public final SplashActivity activity;
    public final Bundle savedState;

    public SplashInitTask(SplashActivity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    /**
     * The activity's viewModel must already be set, since the timing step writes to it without a
     * null check.
     */
    @Override
    public final void run() {
        SplashActivity activity = this.activity;

        String firstOpenTimeKey = PrivateHelper.decodeString("", "");
        MMKV defaultMMKV = ProtoFactory.store;
        // A null store counts as 0, so the first-open time is written only when none is stored
        // yet; an existing non-zero time is never overwritten here.
        if ((defaultMMKV == null ? 0 : defaultMMKV.d(0L, firstOpenTimeKey)) == 0) {
            ProtoFactory.putLong(System.currentTimeMillis(), PrivateHelper.decodeString("", ""));
        }
        // The provider is optional; with none registered, the background task is skipped.
        LockProvider lockProvider = ServiceLocator.get(LockProvider.class);
        if (lockProvider != null) {
            lockProvider.startBackgroundTask(activity);
        }
        InitParams initParams = new InitParams();
        initParams.key = PrivateHelper.decodeString("", "");
        // Any Exception from initialization or registration is swallowed, so the consent and
        // migration steps below still run.
        try {
            AppInitializer.init(activity, initParams);
            ServiceRegistry.register(activity, new SwitchSupplierY(1));
            Context mainApplication = MainApplication.appContext;
        } catch (Exception unused) {
        }
        final ConsentManager consentManager = ConsentManager.getInstance();
        SessionCleaner sessionCleaner = SessionHolder.cleaner;
        Context appContext = activity.getApplicationContext();
        consentManager.getClass();
        // The same cleaner is also handed to both listeners, and it is reset in the catch below if
        // starting the request throws.
        consentManager.callback = sessionCleaner;
        try {
            // consentInformation is assigned before requestConsentInfoUpdate runs; a Throwable
            // from either step is logged and does not stop the rest of run().
            CdnUrls.getInstance().logMessage("ConsentManager init...");
            (consentManager.consentInformation = zza.zza(appContext).zzb()).requestConsentInfoUpdate(activity, new ConsentRequestCallback(), new ConsentUpdateListener(consentManager, appContext, sessionCleaner), new ConsentFailureListener(appContext, sessionCleaner));
        } catch (Throwable th) {
            CdnUrls.getInstance().logException(th);
            if (sessionCleaner != null) {
                th.getMessage();
                sessionCleaner.reset();
            }
        }
        // i is a stored int defaulting to 0. With ads allowed and i equal to 0, five flags are
        // cleared. Otherwise any i below 1430 takes the migration branch, and i of 1430 or more
        // changes nothing here. With ads not allowed and i equal to 0, every migration block runs.
        int i = ProtoFactory.getInt(PrivateHelper.decodeString("", ""), 0);
        if (activity.adsAllowed && i == 0) {
            MMKV defaultMMKV8 = ProtoFactory.store;
            if (defaultMMKV8 != null) {
                defaultMMKV8.m(PrivateHelper.decodeString("", ""), false);
            }
            MMKV defaultMMKV9 = ProtoFactory.store;
            if (defaultMMKV9 != null) {
                defaultMMKV9.m(PrivateHelper.decodeString("", ""), false);
            }
            MMKV defaultMMKV10 = ProtoFactory.store;
            if (defaultMMKV10 != null) {
                defaultMMKV10.m(PrivateHelper.decodeString("", ""), false);
            }
            MMKV defaultMMKV11 = ProtoFactory.store;
            if (defaultMMKV11 != null) {
                defaultMMKV11.m(PrivateHelper.decodeString("", ""), false);
            }
            MMKV defaultMMKV12 = ProtoFactory.store;
            if (defaultMMKV12 != null) {
                defaultMMKV12.m(PrivateHelper.decodeString("", ""), false);
            }
        } else if (i < 1430) {
            // Upgrading from an older version: migrate stored flags step by step
            if (ProtoFactory.getInt(PrivateHelper.decodeString("", ""), 0) != 0) {
                // A non-zero stored value is reported once: 1 gives the suffix _open and any other
                // non-zero value gives _set. The value is then reset to 0 so the event is not sent
                // again.
                StringBuilder sb = new StringBuilder("update_ok_");
                sb.append(ProtoFactory.getInt(PrivateHelper.decodeString("", ""), 0) == 1 ? "_open" : "_set");
                LockReporter.sendEvent("update", sb.toString());
                ProtoFactory.putInt(0, PrivateHelper.decodeString("", ""));
            }
            // Thresholds are checked independently rather than with else, so a lower i runs every
            // later block too. For example, i = 1375 skips the 1320, 1360 and 1370 blocks and runs
            // the 1380, 1400, 1410, 1420 and 1430 blocks.
            if (i < 1320) {
                MMKV defaultMMKV13 = ProtoFactory.store;
                if (defaultMMKV13 != null) {
                    defaultMMKV13.m(PrivateHelper.decodeString("", ""), true);
                }
                MMKV defaultMMKV14 = ProtoFactory.store;
                if (defaultMMKV14 != null) {
                    defaultMMKV14.m(PrivateHelper.decodeString("", ""), true);
                }
            }
            if (i < 1360) {
                MMKV defaultMMKV15 = ProtoFactory.store;
                if (defaultMMKV15 != null) {
                    defaultMMKV15.m(PrivateHelper.decodeString("", ""), true);
                }
            }
            if (i < 1370) {
                MMKV defaultMMKV16 = ProtoFactory.store;
                if (defaultMMKV16 != null) {
                    defaultMMKV16.m(PrivateHelper.decodeString("", ""), true);
                }
            }
            if (i < 1380) {
                MMKV defaultMMKV17 = ProtoFactory.store;
                if (defaultMMKV17 != null) {
                    defaultMMKV17.m(PrivateHelper.decodeString("", ""), true);
                }
            }
            if (i < 1400) {
                MMKV defaultMMKV18 = ProtoFactory.store;
                if (defaultMMKV18 != null) {
                    defaultMMKV18.m(PrivateHelper.decodeString("", ""), true);
                }
            }
            if (i < 1410) {
                MMKV defaultMMKV19 = ProtoFactory.store;
                if (defaultMMKV19 != null) {
                    defaultMMKV19.m(PrivateHelper.decodeString("", ""), true);
                }
                MMKV defaultMMKV20 = ProtoFactory.store;
                if (defaultMMKV20 != null) {
                    defaultMMKV20.m(PrivateHelper.decodeString("", ""), true);
                }
                MMKV defaultMMKV21 = ProtoFactory.store;
                if (defaultMMKV21 != null) {
                    defaultMMKV21.m(PrivateHelper.decodeString("", ""), true);
                }
            }
            if (i < 1420) {
                MMKV defaultMMKV22 = ProtoFactory.store;
                if (defaultMMKV22 != null) {
                    defaultMMKV22.m(PrivateHelper.decodeString("", ""), true);
                }
                MMKV defaultMMKV2 = ProtoFactory.store;
                // This flag is set only if another stored flag already reads true; a null store
                // reads as false.
                if (defaultMMKV2 == null ? false : defaultMMKV2.a(PrivateHelper.decodeString("", ""), false)) {
                    MMKV defaultMMKV23 = ProtoFactory.store;
                    if (defaultMMKV23 != null) {
                        defaultMMKV23.m(PrivateHelper.decodeString("", ""), true);
                    }
                }
            }
            // Always true here, since this branch is entered only with i below 1430.
            if (i < 1430) {
                MMKV defaultMMKV24 = ProtoFactory.store;
                if (defaultMMKV24 != null) {
                    defaultMMKV24.m(PrivateHelper.decodeString("", ""), true);
                }
            }
        }
        // Remember that the stored flags are now migrated up to 1430
        ProtoFactory.putInt(1430, PrivateHelper.decodeString("", ""));
        // Only with ads not allowed, SplashActivity.isActive set, and a flag that is false or
        // unreadable are the two stored counters reported and each reset to 0.
        if (!activity.adsAllowed && SplashActivity.isActive) {
            MMKV defaultMMKV3 = ProtoFactory.store;
            if (defaultMMKV3 == null ? true : !defaultMMKV3.a(PrivateHelper.decodeString("", ""), false)) {
                LockReporter.reportFileView(ProtoFactory.getInt(PrivateHelper.decodeString("", ""), 0));
                ProtoFactory.putInt(0, PrivateHelper.decodeString("", ""));
                LockReporter.reportFilePlay(ProtoFactory.getInt(PrivateHelper.decodeString("", ""), 0));
                ProtoFactory.putInt(0, PrivateHelper.decodeString("", ""));
            }
        }
        MMKV defaultMMKV4 = ProtoFactory.store;
        // The outer block needs a store present and a flag that reads false, with true used as the
        // default when the flag is absent.
        if (defaultMMKV4 == null ? false : !defaultMMKV4.a(PrivateHelper.decodeString("", ""), true)) {
            MMKV defaultMMKV5 = ProtoFactory.store;
            // The launcher path needs both a false or unreadable flag and
            // AdConfig.isLauncherDisabledDevice(). Otherwise the else branch only clears a flag
            // that currently reads true.
            if ((defaultMMKV5 == null ? true : !defaultMMKV5.a(PrivateHelper.decodeString("", ""), false)) && AdConfig.isLauncherDisabledDevice()) {
                // Being the default launcher sets a flag; not being it only clears a flag that
                // reads true.
                if (LauncherHelper.isDefaultLauncher(activity)) {
                    MMKV defaultMMKV25 = ProtoFactory.store;
                    if (defaultMMKV25 != null) {
                        defaultMMKV25.m(PrivateHelper.decodeString("", ""), true);
                    }
                } else {
                    MMKV defaultMMKV6 = ProtoFactory.store;
                    if (defaultMMKV6 == null ? false : defaultMMKV6.a(PrivateHelper.decodeString("", ""), false)) {
                        MMKV defaultMMKV26 = ProtoFactory.store;
                        if (defaultMMKV26 != null) {
                            defaultMMKV26.m(PrivateHelper.decodeString("", ""), false);
                        }
                    }
                }
            } else {
                MMKV defaultMMKV7 = ProtoFactory.store;
                if (defaultMMKV7 == null ? false : defaultMMKV7.a(PrivateHelper.decodeString("", ""), false)) {
                    MMKV defaultMMKV27 = ProtoFactory.store;
                    if (defaultMMKV27 != null) {
                        defaultMMKV27.m(PrivateHelper.decodeString("", ""), false);
                    }
                }
            }
        }
        // Cleared on every run, whatever the branches above decided.
        MMKV defaultMMKV28 = ProtoFactory.store;
        if (defaultMMKV28 != null) {
            defaultMMKV28.m(PrivateHelper.decodeString("", ""), false);
        }
        // Clears saved apps and the hide request on the shared LockManager singleton, dropping
        // state left from earlier in the process.
        LockManager lockManager = LockManager.InstanceHolder.INSTANCE;
        lockManager.setSavedApps(null);
        lockManager.needHideApps = false;
        UpgradeHelper.Companion.setUpdateStarted(false);
        MMKV defaultMMKV29 = ProtoFactory.store;
        if (defaultMMKV29 != null) {
            defaultMMKV29.m(PrivateHelper.decodeString("", ""), false);
        }
        // The lock launcher is enabled exactly when this app is currently the default launcher.
        // This is checked live here, not read from the stored flags.
        LauncherHelper.setLockLauncherEnabled(activity, LauncherHelper.isDefaultLauncher(activity));
        ActivityStackManager activityStackManager = ActivityStackManager.instance;
        activityStackManager.getLockLiveData().skipNextCheck = false;
        // A registered listener is told visibility is false and then detached, so it is notified
        // at most once here.
        UserRecallHelper userRecallHelper = activityStackManager.stateListener;
        if (userRecallHelper != null) {
            userRecallHelper.onVisibilityChanged(false);
            activityStackManager.stateListener = null;
        }
        ThemeUtils.isSpreadtrum();
        PermissionGuide.getInstance().getClass();
        String brandName = PermissionGuide.getBrandName();
        // One brand gets 2500 ms for both the ad timeout and the splash delay, and four others get
        // 1000 ms for both. Every other brand gets an ad timeout of 0 with a 1000 ms delay.
        if (TextUtils.equals(PrivateHelper.decodeString("", ""), brandName)) {
            SplashViewModel splashViewModel = activity.viewModel;
            splashViewModel.adTimeout = 2500L;
            splashViewModel.splashDelay = 2500L;
        } else if (TextUtils.equals(PrivateHelper.decodeString("", ""), brandName) || TextUtils.equals(PrivateHelper.decodeString("", ""), brandName) || TextUtils.equals(PrivateHelper.decodeString("", ""), brandName) || TextUtils.equals(PrivateHelper.decodeString("", ""), brandName)) {
            SplashViewModel splashViewModel2 = activity.viewModel;
            splashViewModel2.adTimeout = 1000L;
            splashViewModel2.splashDelay = 1000L;
        } else {
            SplashViewModel splashViewModel3 = activity.viewModel;
            splashViewModel3.adTimeout = 0L;
            splashViewModel3.splashDelay = 1000L;
        }
        // Scheduled last, after the flags and view-model timings above are in place; the task
        // receives this object and the saved Bundle.
        AdState.schedule(new XmlOrSplashTask(1, this, this.savedState));
    }
}
