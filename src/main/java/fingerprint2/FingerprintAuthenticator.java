/*
 * Checks whether fingerprint authentication can run, through AndroidX BiometricManager or the
 * Samsung Pass SDK, and starts the AuthTask when one of them is usable. authenticate requires
 * authCallback to be set. It goes ahead when both biometric checks pass or both Samsung checks
 * pass, then resets the task's retry state, sets a limit of 5 retries, holds the caller's callback
 * weakly and starts the task. Failed checks are passed to logError.
 */
package fingerprint2;

import app.ui.listener.ErrorListener;

import android.content.Context;

import androidx.biometric.BiometricManager;

import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import fingerprint.AuthTask;

import java.lang.ref.WeakReference;

public final class FingerprintAuthenticator {
    public Spass spass;
    public SpassFingerprint spassFingerprint;
    public ErrorListener callbackHelper;

    public AuthTask authCallback;
    public Context context;

    public final boolean canUseBiometric() {
        int result = BiometricManager.from(this.context).canAuthenticate(15);
        // Only results 12 and 1 count as unavailable, so a non-zero code that isBiometricReady
        // rejects can still pass this check.
        boolean available = result != 12 && result != 1;
        if (!available) {
            this.logError(new FingerprintException(result));
        }
        return available;
    }

    public final boolean isBiometricReady() {
        int result = BiometricManager.from(this.context).canAuthenticate(15);
        // Stricter than canUseBiometric: only a result of 0 counts as ready.
        boolean ready = result == 0;
        if (!ready) {
            this.logError(new FingerprintException(result));
        }
        return ready;
    }

    public final boolean isSamsungFeatureEnabled() {
        try {
            if (this.spass != null) {
                // A missing Spass instance returns false without logging, while an SDK exception
                // is logged and also yields false.
                return this.spass.isFeatureEnabled(0);
            }
        } catch (Exception e) {
            this.logError(e);
        }
        return false;
    }

    public final boolean hasSamsungFingerprint() {
        try {
            if (this.spassFingerprint != null) {
                return this.spassFingerprint.hasRegisteredFinger();
            }
        } catch (Exception e) {
            this.logError(e);
        }
        return false;
    }

    public final void logError(Throwable error) {
        if (this.callbackHelper != null) {
            error.toString();
        }
    }

    public final void authenticate(AuthTask.Callback callback) {
        if (this.authCallback == null) {
            return;
        }
        // && binds tighter than ||, so this reads as (both biometric checks) or (both Samsung
        // checks); a failing check logs before the other pair is tried.
        if (this.canUseBiometric() && this.isBiometricReady() || this.isSamsungFeatureEnabled() && this.hasSamsungFingerprint()) {
            AuthTask authTask = this.authCallback;
            // Retry state is reset before start, so a reused task begins from zero attempts with a
            // limit of 5.
            authTask.maxRetries = 5;
            authTask.callbackRef = new WeakReference<>(callback); // weak reference to the callback
            authTask.cancelled = false;
            authTask.retryCount = 0;
            authTask.start(); //开启认证
        }
    }

    public final class FingerprintException extends Exception {

        /**
         * Carries the BiometricManager result code that made the check fail.
         */
        public final int errorCount;

        public FingerprintException(int errorCount) {
            this.errorCount = errorCount;
        }

        @Override
        public final String getMessage() {
            return "FingerPrintException: errorCount = " + this.errorCount;
        }
    }
}
