package fingerprint3;

import app.ui.listener.ItemNode;
import fingerprint.AuthTask;
import fingerprint.AuthCallbackWrapper;
import fingerprint.FingerprintHelper;
import fingerprint.PlatformAuthCallback;
import sdk.compat.DeleteCallback;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Fingerprint authentication behaviour implemented with android.hardware.fingerprint.FingerprintManager.
 */
public final class FingerprintManagerAuthenticator extends AuthTask {

    public DeleteCallback cancellation;

    public FingerprintHelper callbackHelper;

    @Override
    public void start() {
        try {
            // A new cancellation handle is made on every start, so cancel() stops only the most
            // recent authentication.
            cancellation = new DeleteCallback();
            FingerprintHelper callback = callbackHelper;
            FingerprintHelper.AuthCallback authCallback = new FingerprintHelper.AuthCallback() {

            };
            CancellationSignal cancellationSignal = (CancellationSignal) cancellation.getSignal();
            AuthCallbackWrapper wrapper = new AuthCallbackWrapper(authCallback);
            FingerprintManager fm =
                    (FingerprintManager)
                            callback.context.getSystemService(Context.FINGERPRINT_SERVICE);
            // Without the fingerprint service there is nothing to authenticate against, so it
            // returns without reporting a failure.
            if (fm == null) {
                return;
            }
            // No crypto object is passed, so success only confirms a matching finger and unlocks
            // no key.
            fm.authenticate(null, cancellationSignal, 0, new PlatformAuthCallback(wrapper), null);
        } catch (Throwable throwable) {
            // Any error during setup is reported first and then surfaced as failure code 0.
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

    public FingerprintManagerAuthenticator(ItemNode item) {
        super(item);
    }
}
