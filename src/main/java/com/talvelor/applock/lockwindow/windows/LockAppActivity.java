/*
 * Hosts a `LockWindow` view inside an Activity's content area, so that an app's lock screen can
 * run as an activity. `initCreate` and `onNewIntent` read an `AppInfo` from the "intent_app_info"
 * extra. They may finish early for the uninstall entry, and otherwise build a fresh `LockWindow`,
 * attach its view and show it. `initEvent` maps `LiveEventBus` events to starting and cancelling
 * fingerprint and face verification. The lifecycle callbacks cancel authentication, stop the
 * unlock, save the intruder record once and release the window. `unlockSuccess` records the
 * unlock, stamps `LockManager`, broadcasts the package name and finishes.
 */
package com.talvelor.applock.lockwindow.windows;

import app.lock.auth.AuthController;

import app.lockwindow.LockViewCallback;

import app.lock.callbacks2.LockWindow;

import app.db.entity.AppInfo;

import broadcast.LocalBroadcastHelper;

import app.lock2.ActionNames;
import app.lock2.LockManager;

import app.intruder.alert.FingerprintHelper;

import fingerprint.FingerprintLockManager;

import fingerprint2.FingerprintAuthenticator;

import app.adconfig.AdConfig;

import app.log.AppLogger;

import app.util.ProtoFactory;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockActivityAppWindowBinding;
import com.talvelor.bases.component.activitys.BaseActivity;
import com.tencent.mmkv.MMKV;

public class LockAppActivity extends BaseActivity<LockActivityAppWindowBinding> implements LockViewCallback {
    /**
     * Replaced on each valid new intent; the old one is released first, and the last one is
     * released in `onDestroy`.
     */
    public LockWindow lockWindow;
    /**
     * Copied from `lockWindow.fingerprintHelper` in `startAuthenticate`; `cancelAuthenticate`
     * works on whichever instance was stored last.
     */
    public FingerprintAuthenticator authenticator;
    public AuthController faceIdVerifier;
    public AppInfo appInfo;
    /**
     * Guards `saveIntruderRecord` so `onStop` calls it at most once. `unlockSuccess` sets it too,
     * so a stop after a successful unlock saves nothing more.
     */
    public boolean hasShown = false;

    @Override
    public final boolean isStatusLightMode() {
        return false;
    }

    @Override
    public final boolean needLockBySelf() {
        return false;
    }

    @Override
    public final void initCreate(Bundle bundle) {
        // A missing extra, or one that is not an `AppInfo`, ends the activity at the else branch.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("intent_app_info");
        if (parcelableExtra instanceof AppInfo) {
            appInfo = (AppInfo) parcelableExtra;
            // uninstall lock is only shown when prevent uninstall is supported
            if ("com.applock.prevent.uninstall".equals(appInfo.packageName)) {
                MMKV store = ProtoFactory.store;
                // The early exit runs only when `store.a(...)` does not return true and
                // `LockManager` reports prevent-uninstall as unsupported. It then writes both keys
                // and finishes before any `LockWindow` exists.
                if (store == null || !store.a("support_prevent_uninstall", false)) {
                    if (!LockManager.Holder.INSTANCE.isPreventUninstallSupported()) {
                        if (ProtoFactory.store != null) ProtoFactory.store.m("support_prevent_uninstall", true);
                        if (ProtoFactory.store != null) ProtoFactory.store.m("is_locked_prevent_uninstall", false);
                        finish();
                        return;
                    }
                }
            }
            lockWindow = new LockWindow(this, 1, 2);
            lockWindow.owner = this;
            // The view is added to the `android.R.id.content` container before `showLockWindow`,
            // so it is already in this activity's hierarchy when shown.
            if(lockWindow.view != null) {
                ViewGroup vp = getWindow().getDecorView().findViewById(android.R.id.content);
                if(vp != null)
                    vp.addView(lockWindow.view);
            }
            lockWindow.showLockWindow(thisActivity(), appInfo, 1, 0);
        } else {
            finish();
        }
    }

    @Override
    public final void initEvent() {
        // The Boolean payload is ignored; every event on "eventStartFinger" starts a fingerprint
        // attempt.
        LiveEventBus.get("eventStartFinger", Boolean.class).observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean canStart) {
                startAuthenticate();
            }
        });

        /**
         * close authenticate
         */
        LiveEventBus.get("eventCancelFinger", String.class).observe(this, new Observer<String>() {
            public void onChanged(String pkg) {
                cancelAuthenticate();
            }
        });

        // start face verification
        LiveEventBus.get("eventStartFaceId", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // `post` queues the face verification on the root view's message queue instead of
                // running it inside the event callback.
                mViewBinding.getRoot().post(new StartFaceIdRunnable(LockAppActivity.this));
            }
        });

        // cancel face verification
        LiveEventBus.get("cancel_face_id_verify", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean cancel) {
                // Cancelling face verification is skipped when no verifier or API exists.
                if(faceIdVerifier != null && faceIdVerifier.authApi != null)
                    faceIdVerifier.authApi.cancel();
            }
        });
    }

    public final void startAuthenticate() {
        // Fingerprint starts only when a window, its helper, the global `fingerprintEnabled`
        // switch and `canUseFingerprint` all allow it.
        if(lockWindow == null) return;
        authenticator = lockWindow.fingerprintHelper;
        if(authenticator == null) return;
        if(!LockManager.Holder.INSTANCE.fingerprintEnabled) return;
        if(FingerprintHelper.canUseFingerprint(this, authenticator)) {
            // Any running session is cancelled first and the new one starts 50 ms later. The
            // runnable re-checks finishing, destroyed and null state because the activity may end
            // during that delay.
            cancelAuthenticate();
            mViewBinding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isFinishing() || isDestroyed()) return;
                    if(authenticator == null) return;
                    authenticator.authenticate(FingerprintLockManager.getTertiaryInstance().getCallback());
                    AppLogger.log("LockAppActivity.startAuthenticate");
                }
            }, 50);
        }
    }

    public final void cancelAuthenticate() {
        try {
            // The callback is marked cancelled before `cancel()` is called, and any `Throwable` is
            // only logged so that the lifecycle methods calling this keep going.
            if(authenticator != null && authenticator.authCallback != null) {
                authenticator.authCallback.cancelled = true;
                authenticator.authCallback.cancel();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * The first `onResume` skips the ad reload. Later resumes pass whether the unlock container
     * already has children; one child, for example, passes true.
     */
    public boolean isFirstResume = true;
    @Override
    public final void onResume() {
        super.onResume();
        if(!isFirstResume && lockWindow != null && lockWindow.unlockAnimator != null) {
            if(lockWindow.unlockAnimator.container != null) {
                int childCount = lockWindow.unlockAnimator.container.getChildCount();
                lockWindow.unlockAnimator.loadThirdUnlockAd(childCount > 0);
            }
        }
        isFirstResume = false;
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        if(lockWindow != null) {
            // `stopUnlock` runs on every stop, while the intruder record is saved only on the
            // first stop that finds `hasShown` false.
            lockWindow.stopUnlock();
            if(!hasShown) {
                hasShown = true;
                lockWindow.saveIntruderRecord();
            }
        }
    }

    @Override
    public final void onPause() {
        // Both verifiers are stopped before `super.onPause` so no sensor session runs while the
        // activity is in the background.
        cancelAuthenticate();
        if(faceIdVerifier != null) {
            faceIdVerifier.resetFingerprint();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        cancelAuthenticate();
        if(faceIdVerifier != null) {
            if (faceIdVerifier.authApi != null) {
                faceIdVerifier.authApi.cancel();
            }
            faceIdVerifier = null;
        }

        if(lockWindow != null)
            lockWindow.release();

        // The pending rescan flag in `LockManager` is cleared on every destroy, after the window
        // is released.
        LockManager.Holder.INSTANCE.pendingRescan = false;
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // The superclass handler is never called, so with the config switch off back does nothing
        // and the lock screen stays.
        if (AdConfig.isThirdLockBackEnabled()) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the `initCreate` checks. An invalid extra finishes the activity even when a lock
        // window is already showing.
        Parcelable parcelableExtra = intent.getParcelableExtra("intent_app_info");
        if (parcelableExtra instanceof AppInfo) {
            appInfo = (AppInfo) parcelableExtra;
            // uninstall lock is only shown when prevent uninstall is supported
            if ("com.applock.prevent.uninstall".equals(appInfo.packageName)) {
                MMKV store = ProtoFactory.store;
                if (store == null || !store.a("support_prevent_uninstall", false)) {
                    if (!LockManager.Holder.INSTANCE.isPreventUninstallSupported()) {
                        if (ProtoFactory.store != null) ProtoFactory.store.m("support_prevent_uninstall", true);
                        if (ProtoFactory.store != null) ProtoFactory.store.m("is_locked_prevent_uninstall", false);
                        finish();
                        return;
                    }
                }
            }
            // The old view is removed and its window released before a new one is built, so the
            // content container holds at most one lock view from this method.
            if (lockWindow != null && lockWindow.view != null) {
                ViewGroup vp = getWindow().getDecorView().findViewById(android.R.id.content);
                if (vp != null) vp.removeView(lockWindow.view);
                lockWindow.release();
            }

            // create a new lock window
            lockWindow = new LockWindow(this, 1, 2);
            lockWindow.owner = this;
            if (lockWindow.view != null) {
                ViewGroup vp = getWindow().getDecorView().findViewById(android.R.id.content);
                if (vp != null) vp.addView(lockWindow.view);
            }
            lockWindow.showLockWindow(thisActivity(), appInfo, 1, 0);
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before `super.onCreate`, so it applies to this activity's
        // opening.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void showUnlockView() {
        // nothing to do
    }

    @Override
    public final void unlockFail() {
        // nothing to do
    }

    @Override
    public final void unlockSuccess(AppInfo appInfo) {
        // save record
        if(lockWindow != null) {
            lockWindow.saveIntruderRecord();
            hasShown = true;
        }

        // The unlock time is stamped before the null check, so it is recorded even when no
        // broadcast follows.
        LockManager.Holder.INSTANCE.startTimeMillis = System.currentTimeMillis();

        // Checks the activity's own `appInfo` field, not the parameter; if that field is null, the
        // activity finishes without broadcasting.
        if(this.appInfo == null) {
            finish();
            return;
        }

        // notify that the app was unlocked
        Intent intent = new Intent(ActionNames.unlockSuccessInActivityAction);
        // Listeners get the unlocked package under "package_name" through a local broadcast.
        intent.putExtra("package_name", this.appInfo.packageName);
        LocalBroadcastHelper.getInstance(this).sendBroadcast(intent);

        finish();
        // After `finish`, the uninstall entry alone gets the bottom slide animation for its exit.
        if(TextUtils.equals(this.appInfo.packageName, "com.applock.prevent.uninstall")) {
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
