/*
 * Adapts FingerprintManager authentication callbacks to the GuardCallback held by a
 * FingerprintAuthHolder, forwarding errors, failures and successes to callback.outer with an id of
 * 0. Cancellation errors are dropped, lockout errors are flagged, and help messages are ignored.
 */
package security.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import fingerprint3.FingerprintHelper;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final FingerprintAuthHolder owner;

    /**
     * holder.callback must be set, since every callback reads callback.outer without a null check.
     */
    public FingerprintAuthCallback(FingerprintAuthHolder holder) {
        super();
        this.owner = holder;
    }

    @Override
    public final void onAuthenticationError(int error, CharSequence charSequence) {
        FingerprintHelper.GuardCallback callback = this.owner.callback;

        // 5 (canceled) and 10 (canceled by the user) are ignored
        if (error != 5 && error != 10) {
            // 7 and 9 are the lockout errors
            boolean lockout = error == 7 || error == 9;
            // For example, error 7 gives onAuthError(0, true) and error 1 gives onAuthError(0,
            // false).
            callback.outer.onAuthError(0, lockout);
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        FingerprintHelper.GuardCallback callback = this.owner.callback;
        // This fires on each unmatched finger read while the session goes on, so it can be called
        // many times.
        callback.outer.onAuthFailed(0);
    }

    /**
     * Help hints from the sensor are not passed on.
     */
    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        android.hardware.fingerprint.FingerprintManager.CryptoObject cryptoObject = result.getCryptoObject();
        if (cryptoObject != null) {
            if (cryptoObject.getCipher() != null) {
                cryptoObject.getCipher();
            } else if (cryptoObject.getSignature() != null) {
                cryptoObject.getSignature();
            } else if (cryptoObject.getMac() != null) {
                cryptoObject.getMac();
            }
        }

        // Success is reported whether or not the result carries a crypto object.
        FingerprintHelper.GuardCallback callback = this.owner.callback;
        callback.outer.onAuthSucceeded(0);
    }
}
