/*
 * Watches for a fingerprint to be set up, and on success posts 1 to the "fingerprint_set_success"
 * LiveEventBus channel through notifySuccess. The helper registers itself on its host's lifecycle,
 * and two paths lead to that post. WeakHandler polls once a second by re-sending message 1001
 * until the fingerprint is ready. onResume checks at once, but only while the setup dialog is
 * showing, and then dismisses the dialog. notifySuccess clears every pending handler message, and
 * that is what ends the polling loop. onDestroy drops the host and fingerprintState references.
 */
package com.talvelor.applock.global.helper;

import app.ui.AppContext;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.bases.component.dialog.AppCommonDialog;

import fingerprint2.FingerprintAuthenticator;

import app.log.AppLogger;

import app.intruder.alert.FingerprintHelper;

import java.lang.ref.WeakReference;

public class SetFingerprintHelper implements DefaultLifecycleObserver {

    public AppContext host;
    public FingerprintAuthenticator fingerprintState;
    public AppCommonDialog dialog;
    public WeakHandler handler;

    /**
     * addObserver replays lifecycle events up to the owner's current state, so onResume may run
     * here before host is stored; dialog is still null then, so onResume returns early.
     */
    public SetFingerprintHelper(AppContext lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
        host = lifecycleOwner;
    }

    // Polls once a second until a fingerprint has been set up.
    public static final class WeakHandler extends Handler {
        /**
         * The weak reference stops a queued message from keeping the helper alive. handleMessage
         * does nothing when the reference is null or has been cleared.
         */
        public WeakReference<SetFingerprintHelper> helperRef;

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (helperRef != null && helperRef.get() != null) {
                SetFingerprintHelper helper = helperRef.get();
                if (FingerprintHelper.isFingerprintReady(helper.fingerprintState)) {
                    boolean verbose = AppLogger.initialized;
                    helper.notifySuccess();
                } else {
                    boolean verbose = AppLogger.initialized;
                    // Not ready yet, so the same check is queued again in 1000 ms. The loop stops
                    // only when notifySuccess removes all messages or the helper is collected.
                    sendMessageDelayed(obtainMessage(1001), 1000L);
                }
            }
        }
    }

    /**
     * removeCallbacksAndMessages(null) matches every message, so a poll already queued cannot post
     * a second success after this one.
     */
    public final void notifySuccess() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        boolean verbose = AppLogger.initialized;
        LiveEventBus.get("fingerprint_set_success").post(1);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        boolean verbose = AppLogger.initialized;
        // Any polling is cancelled whenever the host resumes; the direct check below takes its
        // place.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Nothing is checked unless the setup dialog is on screen; a resume without a showing
        // dialog only cancels polling.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // If the fingerprint became ready while the host was in the background, the dialog closes
        // and success is posted.
        if (FingerprintHelper.isFingerprintReady(fingerprintState)) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            notifySuccess();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // After destroy, any later check passes a null fingerprintState to isFingerprintReady.
        fingerprintState = null;
        host = null;
    }
}
