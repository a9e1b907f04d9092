/*
 * Cancels the lock activity's running authentication on every emitted value, true or false alike,
 * going through the activity's faceIdVerifier and its authApi and doing nothing when either is
 * null.
 */
package fingerprint;

import app.lock.auth.AuthApi;
import app.lock.auth.AuthController;

import androidx.lifecycle.Observer;

import com.talvelor.applock.lockwindow.fingerprint.LockFingerprintActivity;

public final class AuthCancelObserver implements Observer<Boolean> {
    public final LockFingerprintActivity activity;

    public AuthCancelObserver(LockFingerprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean cancelFlag) {
        AuthController authController = this.activity.faceIdVerifier;
        if (authController != null) {
            AuthApi authApi = authController.authApi;
            if (authApi != null) {
                authApi.cancel();
            }
        }
    }
}
