/*
 * Runs one fingerprint authentication through the system FingerprintManager and reports the
 * outcome through the AuthTask notify methods: success as notifySuccess(0), an unrecognised finger
 * as notifyMismatch(0) and errors as notifyFailure with the system error code. start needs
 * callbackHelper to be set, and cancel stops the request through the CancellationSignal that start
 * created.
 */
package fingerprint3;

import fingerprint.AuthTask;
import security.fingerprint.FingerprintGuard;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Fingerprint authentication behaviour implemented with android.hardware.fingerprint.FingerprintManager.
 */
public final class FingerprintManagerAuthenticator extends AuthTask {

    public CancellationSignal cancellation;

    public FingerprintGuard callbackHelper;

    @Override
    public void start() {
        try {
            // A fresh signal for each start, so cancel affects only the latest request.
            cancellation = new CancellationSignal();
            FingerprintManager fm =
                    (FingerprintManager)
                            callbackHelper.context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fm == null) {
                // Without the service, start returns with no notify call at all.
                return;
            }
            fm.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    notifySuccess(0);
                }

                @Override
                public void onAuthenticationFailed() {
                    notifyMismatch(0);
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    notifyFailure(errorCode, false);
                }
            }, null);
        } catch (Throwable throwable) {
            // Any failure to start, including a null callbackHelper, is reported and turned into
            // notifyFailure(0, false).
            reportError(throwable);
            notifyFailure(0, false);
        }
    }

    @Override
    public void cancel() {
        try {
            if (cancellation != null) {
                cancellation.cancel();
            }
        } catch (Throwable ignored) {
            reportError(ignored);
        }
    }

    public FingerprintManagerAuthenticator(Object item) {
        super(item);
    }
}
