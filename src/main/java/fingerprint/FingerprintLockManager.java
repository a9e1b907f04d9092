/*
 * Keeps up to three independent lock managers in static slots, each created lazily by its getter
 * and holding a lock window plus lazily built callback objects. FingerprintCallback turns
 * authentication outcomes into changes on that window: unlock on success, throttled failure
 * counts, and tips and icon tints on its container component. reset clears an instance and empties
 * the slot holding it, so the next getter builds a fresh one. startLockActivity opens
 * LockFingerprintActivity or falls back to an AdsReceiver broadcast.
 */
package fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talvelor.applock.R;
import com.talvelor.applock.lockservice.receiver.AdsReceiver;
import com.talvelor.applock.lockwindow.fingerprint.LockFingerprintActivity;

import app.MainApplication;
import app.lock.auth.AuthCallback;
import app.lock.callbacks2.LockWindow;
import app.lockwindow.LockCountdownState;
import app.log.AppLogger;
import app.text.crypto.RemoteConfig;


public final class FingerprintLockManager {
    public static FingerprintLockManager mainInstance;
    public static FingerprintLockManager secondaryInstance;
    public static FingerprintLockManager tertiaryInstance;
    public FingerprintCallback callback;
    public DefaultFingerprintHelper helper;
    public LockWindow lockWindow;
    /**
     * Uptime of the last onAuthError call that passed its 200 ms debounce; 0 until the first one.
     */
    public long lastTouchTime = 0;

    public static FingerprintLockManager getMainInstance() {
        if (mainInstance == null) {
            mainInstance = new FingerprintLockManager();
        }
        return mainInstance;
    }

    public static FingerprintLockManager getSecondaryInstance() {
        if (secondaryInstance == null) {
            secondaryInstance = new FingerprintLockManager();
        }
        return secondaryInstance;
    }

    public static FingerprintLockManager getTertiaryInstance() {
        if (tertiaryInstance == null) {
            tertiaryInstance = new FingerprintLockManager();
        }
        return tertiaryInstance;
    }

    /** 启动指纹页：配置 is_third_use_pending_intent 为 1 或启动失败时交给 AdsReceiver */
    public static void startLockActivity(Context context, boolean fromMain) {
        Context appContext = MainApplication.appContext;
        String thirdUsePI = RemoteConfig.getString("is_third_use_pending_intent", "0");
        // An empty config value counts as "0", so only the exact string "1" chooses the broadcast
        // path.
        if ("1".equals(!TextUtils.isEmpty(thirdUsePI) ? thirdUsePI : "0")) {
            AdsReceiver.sendFingerPrintBroadcast(context, fromMain);
            return;
        }
        try {
            boolean unused = LockFingerprintActivity.isAdFullScreen;
            Intent intent = new Intent(context, LockFingerprintActivity.class);
            intent.setFlags(268500992);
            // When fromMain is true the intent carries "params" = 1; otherwise no extra is set.
            if (fromMain) {
                intent.putExtra("params", 1);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            AdsReceiver.sendFingerPrintBroadcast(context, fromMain);
        }
    }

    public final void reset() {
        this.callback = null;
        this.helper = null;
        this.lockWindow = null;
        // Identity comparison finds the slot that held this instance; an instance no longer in any
        // slot only loses its fields.
        if (this == mainInstance) {
            mainInstance = null;
        } else if (this == secondaryInstance) {
            secondaryInstance = null;
        } else if (this == tertiaryInstance) {
            tertiaryInstance = null;
        }
    }

    public final AuthCallback getHelper() {
        if (this.helper == null) this.helper = new DefaultFingerprintHelper();
        return this.helper;
    }

    public final AuthTask.Listener getCallback() {
        if (this.callback == null) this.callback = new FingerprintCallback();
        return this.callback;
    }

    /**
     * The callback handed to the face and biometric prompts; results go to this manager's lock
     * window.
     */
    public final class DefaultFingerprintHelper implements AuthCallback {
        public final FingerprintLockManager controller = FingerprintLockManager.this;
    }

    /**
     * Every method reads lockWindow at call time, so after reset, or before a window is set,
     * outcomes are ignored.
     */
    public final class FingerprintCallback implements AuthTask.Listener {

        @Override
        public final void onAuthSuccess() {
            boolean unused = AppLogger.initialized;
            LockWindow lockWindow = FingerprintLockManager.this.lockWindow;
            if (lockWindow != null && lockWindow.binding != null) {
                boolean isCounting = LockCountdownState.Holder.INSTANCE.isCounting();
                // While LockCountdownState reports a running countdown, a success triggers no
                // unlock and no UI change.
                if (!isCounting) {
                    lockWindow.fingerPending = false;
                    lockWindow.binding.containerComponent.setTipVisible(false);
                    lockWindow.binding.containerComponent.updateIconTint(4);
                    lockWindow.onUnlockSuccess(0);
                }
            }
        }

        @Override
        public final void onAuthError(int errorCode, boolean canRetry) {
            // Code 4 is dropped without touching the debounce, and codes 7 and 51 go straight to
            // onAuthLocked, also bypassing it.
            if (4 == errorCode) {
                return;
            }
            if (7 == errorCode || 51 == errorCode) {
                onAuthLocked();
                return;
            }

            FingerprintLockManager mgr = FingerprintLockManager.this;
            long nowMs = SystemClock.uptimeMillis();
            // Debounce: with lastTouchTime at 1000, a call at 1150 is dropped and leaves it at
            // 1000, while one at 1250 proceeds and moves it to 1250.
            if (nowMs - mgr.lastTouchTime < 200) return;
            mgr.lastTouchTime = nowMs;

            LockWindow win = mgr.lockWindow;
            if (win == null) {
                return;
            }
            if (win.binding != null) {
                boolean unused = AppLogger.initialized;
                win.fingerPending = false;

                // A non-retryable error only clears fingerPending; a retryable one counts a
                // failure at most once per 200 ms using the window's own timestamp, then sets
                // fingerPending again and shows the tip.
                if (canRetry) {
                    long msNow = SystemClock.uptimeMillis();
                    if (msNow - win.timestamp > 200) {
                        win.timestamp = msNow;
                        win.onUnlockFailed();
                    }
                    win.fingerPending = true;
                    win.binding.containerComponent.setTipVisible(false);
                    win.binding.containerComponent.updateIconTint(8);
                    win.binding.containerComponent.showTipMessage(R.string.aa5, R.drawable.aya, false);
                }
            }
            AppLogger.log("FingerIdentifyFailed.unLockFail, isDeviceLocked:" + canRetry);
        }

        @Override
        public final void onAuthLocked() {
            LockWindow lockWindow = FingerprintLockManager.this.lockWindow;
            if (lockWindow != null && lockWindow.binding != null) {
                LockWindow win = lockWindow;
                win.fingerPending = true;
                win.binding.containerComponent.setTipVisible(false);
                win.binding.containerComponent.updateIconTint(8);
                win.binding.containerComponent.showTipMessage(R.string.aa5, R.drawable.aya, false);
            }
        }

        @Override
        public final void onAuthMismatch(int errorCode) {
            FingerprintLockManager mgr = FingerprintLockManager.this;
            boolean unused = AppLogger.initialized;
            // Unlike onAuthError, which routes 7 and 51 to onAuthLocked, this method ignores all
            // three codes.
            if (7 == errorCode || 51 == errorCode || 4 == errorCode) {
                return;
            }

            LockWindow win = mgr.lockWindow;
            if (win == null) {
                return;
            }
            if (win.binding != null) {
                long msNow = SystemClock.uptimeMillis();
                // win.timestamp is shared with onAuthError, so a mismatch and an error within 200
                // ms count as one failure.
                if (msNow - win.timestamp > 200) {
                    win.timestamp = msNow;
                    win.onUnlockFailed();
                }
                win.binding.containerComponent.setTipVisible(false);
                win.binding.containerComponent.updateIconTint(2);
                win.binding.containerComponent.showTipMessage(R.string.the, R.drawable.ahc, true);
                // Cleared after the tip is shown, whereas a retryable error leaves fingerPending
                // true.
                win.fingerPending = false;
            }
            AppLogger.log("FingerIdentifyNotMatch.unLockFail, fingerType:" + errorCode);
        }
    }
}
