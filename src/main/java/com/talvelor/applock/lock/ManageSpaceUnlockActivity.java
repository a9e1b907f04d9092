package com.talvelor.applock.lock;

import app.lock.auth.AuthApi;

import app.lockwindow.LockViewCallback;

import app.lock.callbacks2.LockWindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.databinding.LockActivityAppWindowBinding;

import coroutine.Preconditions2;

import java.util.HashMap;

import app.lock.auth.AuthController;

import app.lock2.ActionNames;

import app.lock2.LockManager;

import app.ActivityStackManager;

import app.MainApplication;

import app.util4.ResourceUtil;

import app.db.entity.AppInfo;

import app.intruder.alert.FingerprintHelper;

import fingerprint.AuthTask;

import fingerprint2.FingerprintAuthenticator;

import fingerprint.FingerprintLockManager;

import ads2.AdListener2;

import ads2.AdManager;

import app.ads2.BaseAdManager;

import broadcast.LocalBroadcastHelper;

import com.talvelor.bases.component.activitys.BaseActivity;

public class ManageSpaceUnlockActivity
        extends BaseActivity<LockActivityAppWindowBinding>
        implements LockViewCallback, AdListener2 {

    /**
     * Passed as the last argument to showLockWindow.
     */
    public static final int NO_FLAG = 0;

    /**
     * Cleared after the first onResume, so prepareFingerprint runs only on the resumes after it.
     */
    public boolean firstResume = true;

    /**
     * Set by unlockSuccess when a full ad is shown. It is saved in onSaveInstanceState and
     * restored in initCreate, so a recreated activity still routes onward in onResume.
     */
    public boolean hasShownFullAd = false;

    /**
     * Owns the lock view. It stays null when initCreate takes the no-password path, and is set to
     * null again after onDestroy.
     */
    public LockWindow adHelper;
    /**
     * Taken from adHelper.fingerprintHelper when eventStartFinger fires. Its authCallback is
     * cancelled on eventCancelFinger and in onDestroy.
     */
    public FingerprintAuthenticator adSession;
    public AuthController faceIdVerifier;
    /**
     * True after the no-password path. initData, initEvent and onResume then return early because
     * no lock window was built.
     */
    public boolean launchedHome = false;


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        HashMap map = LockManager.sCache;
        // No password set yet: open the app's launcher screen instead.
        if (!LockManager.Holder.INSTANCE.hasSetPassword) {
            try {
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                homeIntent.setPackage(MainApplication.tag);
                // NEW_TASK together with CLEAR_TASK replaces the whole task with the launcher
                // screen.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set before finish() so that the later lifecycle callbacks skip the setup that
            // depends on adHelper.
            launchedHome = true;
            finish();
            return;
        }
        // When AdManager reports no ad currently shown, every activity tracked by
        // ActivityStackManager is finished.
        if (!AdManager.adShown) {
            ActivityStackManager.instance.finishAll();
        }
        adHelper = new LockWindow(this, 1, 4);
        adHelper.owner = this;
        final View root = adHelper.view;
        // Without a view there is nothing to show, so the activity ends here and actionReceiver
        // stays unregistered.
        if (root == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            hasShownFullAd = savedInstanceState.getBoolean("has_shown_full_ad", false);
        }
        // The lock view is placed over the activity's own content area.
        final ViewGroup container = getWindow().getDecorView().findViewById(android.R.id.content);
        container.addView(root);

        // Describes this app itself, with its package from MainApplication.tag and its name from a
        // string resource, so the lock window locks this app.
        AppInfo overlayInfo = new AppInfo();
        overlayInfo.packageName = MainApplication.tag;
        overlayInfo.appName = ResourceUtil.getStringRes(2131820678);
        adHelper.showLockWindow(thisActivity(), overlayInfo, 1, NO_FLAG);
        actionReceiver = new ActionReceiver();
        // Registered only on the full path; onDestroy unregisters it only when it is non-null.
        LocalBroadcastHelper.getInstance(this).registerReceiver(actionReceiver, new IntentFilter(ActionNames.switchThemeAction));
    }

    /**
     * Loads the dialog ad only when the lock window was built.
     */
    @Override
    public final void initData() {
        super.initData();
        if (launchedHome) {
            return;
        }
        AdManager.loadDialogAd(this);
    }

    @Override
    public final void initEvent() {
        if (launchedHome) {
            return;
        }
        // Any running AuthTask is cancelled before a new authenticate call, so only one
        // fingerprint session is active. This happens only when fingerprint is enabled in
        // LockManager and FingerprintHelper reports it usable.
        LiveEventBus.get("eventStartFinger", Boolean.class).observe(this,
                isFirst -> {
                    if (adHelper != null) {
                        adSession = adHelper.fingerprintHelper;
                        if (adSession != null) {
                            HashMap map = LockManager.sCache;
                            if (LockManager.Holder.INSTANCE.fingerprintEnabled && FingerprintHelper.canUseFingerprint(this, adSession)) {
                                try {
                                    if (adSession != null) {
                                        AuthTask authTask = adSession.authCallback;
                                        if (authTask != null) {
                                            authTask.cancelled = true;
                                            authTask.cancel();
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                if (adSession != null) {
                                    adSession.authenticate(FingerprintLockManager.getSecondaryInstance().getCallback());
                                }
                            }
                        }
                    }
                });

        // Posting to rootLayout runs the start on the main thread after the work already queued
        // for that view.
        LiveEventBus.get("eventStartFaceId", Boolean.class).observe(this,
                isFirst -> ((LockActivityAppWindowBinding) mViewBinding).rootLayout.post(new AuthStartTask(this)));

        LiveEventBus.get("cancel_face_id_verify", Boolean.class).observe(this,
                isFirst -> {
                    if (faceIdVerifier != null) {
                        AuthApi authApi = faceIdVerifier.authApi;
                        if (authApi != null) {
                            authApi.cancel();
                        }
                    }
                });

        // Cancels the same way as eventStartFinger, but without starting a new session.
        LiveEventBus.get("eventCancelFinger", String.class).observe(this, event -> {
            try {
                if (adSession != null) {
                    AuthTask authTask = adSession.authCallback;
                    if (authTask != null) {
                        authTask.cancelled = true;
                        authTask.cancel();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
        // A change of password type closes this lock screen.
        LiveEventBus.get("changePasswordType", Object.class).observe(this, event -> finish());
    }


    @Override
    public final boolean isStatusLightMode() {
        return false;
    }

    @Override
    public final boolean needLockBySelf() {
        return false;
    }

    /**
     * Cancels fingerprint, then Face ID, then releases the window and unregisters the receiver,
     * all before super. The references are cleared only afterwards. On the no-password path
     * adHelper and actionReceiver are null, so those steps are skipped.
     */
    @Override
    public final void onDestroy() {
        try {
            if (adSession != null) {
                AuthTask authTask = adSession.authCallback;
                if (authTask != null) {
                    authTask.cancelled = true;
                    authTask.cancel();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (faceIdVerifier != null) {
            AuthApi authApi = faceIdVerifier.authApi;
            if (authApi != null) {
                authApi.cancel();
            }
            faceIdVerifier = null;
        }
        if (adHelper != null) {
            adHelper.release();
        }
        if (actionReceiver != null) {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(actionReceiver);
        }
        super.onDestroy();
        adHelper = null;
        adSession = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (faceIdVerifier != null) {
            faceIdVerifier.resetFingerprint();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (launchedHome) {
            return;
        }

        // A full-screen ad was shown after unlocking; continue once it is closed.
        if (hasShownFullAd) {
            Preconditions2.route("native://ManageSpaceActivity")
                    .open(this);
            finish();
            return;
        }

        // The first resume is skipped; later resumes call prepareFingerprint again.
        if (!firstResume) {
            adHelper.prepareFingerprint();
        }
        firstResume = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("has_shown_full_ad", hasShownFullAd);
    }

    /**
     * Stops the unlock in progress whenever the activity leaves the screen.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (adHelper != null) {
            adHelper.stopUnlock();
        }
    }

    /**
     * Routing waits for onResume when a ready full ad is actually shown. Otherwise the route opens
     * and the activity finishes right away.
     */
    @Override
    public final void unlockSuccess(AppInfo appInfo) {
        if (AdManager.hasReadyFullAd() && AdManager.showFullAdIfReady(this, 24)) {
            hasShownFullAd = true;
        } else {
            Preconditions2.route("native://ManageSpaceActivity")
                    .open(this);
            finish();
        }
    }

    @Override
    public final void unlockFail() {
    }

    @Override
    public final void showUnlockView() {
    }

    public ActionReceiver actionReceiver;

    /**
     * The ad listener callbacks do nothing here; ads affect the flow only through the AdManager
     * checks in unlockSuccess.
     */
    @Override
    public final void onAdDisable() {

    }

    @Override
    public final void onAdClick(BaseAdManager adManager) {

    }

    @Override
    public final void onAdLoadFail() {

    }

    @Override
    public final void onAdLoadSuccess(BaseAdManager adManager) {
    }

    @Override
    public final void onAdShow(BaseAdManager adManager) {

    }

    @Override
    public final void onAdClose(BaseAdManager adManager) {

    }

    @Override
    public final void onAdImpression(BaseAdManager adManager) {

    }

    /**
     * Inner class, so it reads the activity's current adHelper. On a theme switch it reloads the
     * window background, but only while the window still has a view.
     */
    public final class ActionReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null intent has no action to match and is ignored.
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if (ActionNames.switchThemeAction.equals(action)) {
                if (adHelper != null && adHelper.view != null) {
                    adHelper.loadBackground(true);
                }
            }
        }
    }
}
