/*
 * Decides whether fingerprint unlock can be offered and builds the authenticator that performs it.
 * createFingerprintState gives the authenticator a shared CallbackHelper and picks its
 * authCallback from two backends, the platform path first and then the Samsung Pass path.
 * canUseFingerprint requires the permission, support from either backend, the lock manager's
 * fingerprint setting, isFingerprintReady and a secure keyguard. Exceptions raised inside these
 * checks are caught and read as not available.
 */
package app.intruder.alert;

import android.app.KeyguardManager;
import android.content.Context;

import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import java.util.HashMap;

import app.lifecycle.ContextColors;
import app.lock2.LockManager;
import app.ui.listener.CallbackHelper;
import fingerprint2.FingerprintAuthenticator;
import fingerprint3.FingerprintManagerAuthenticator;
import fingerprint3.SpassFingerprintAuthenticator;
import security.fingerprint.FingerprintGuard;

public final class FingerprintHelper {
    public static boolean canUseFingerprint(Context context, FingerprintAuthenticator fingerprintAuthenticator) {
        Context applicationContext = context.getApplicationContext();
        KeyguardManager keyguardManager = (KeyguardManager) applicationContext.getSystemService("keyguard");
        boolean usable = false;
        // 0 is PackageManager.PERMISSION_GRANTED. Without the fingerprint permission the method
        // returns false without touching the authenticator.
        if (ContextColors.checkSelfPermission(context, "android.permission.USE_FINGERPRINT") == 0) {
            boolean supported;
            try {
                // Support from either backend is enough, and any throwable counts as unsupported.
                supported = fingerprintAuthenticator.canUseBiometric() || fingerprintAuthenticator.isSamsungFeatureEnabled();
            } catch (Throwable th) {
                th.printStackTrace();
                supported = false;
            }
            if (supported) {
                HashMap cache = LockManager.cache;
                LockManager lockManager = LockManager.Holder.instance;
                // The app's fingerprint switch is consulted only once the lock manager has
                // finished loading. Before that, backend support alone decides.
                if (lockManager.loadFinished) {
                    supported = !lockManager.fingerprintDisabled;
                }
            }
            // Even with support, one backend must report ready and the keyguard must be secure.
            if (supported && isFingerprintReady(fingerprintAuthenticator) && keyguardManager.isKeyguardSecure()) {
                usable = true;
            }
        }
        return usable;
    }

    public static FingerprintAuthenticator createFingerprintState(Context context) {
        FingerprintAuthenticator fingerprintAuthenticator = new FingerprintAuthenticator();
        fingerprintAuthenticator.context = context;
        fingerprintAuthenticator.callbackHelper = new CallbackHelper();
        try {
            Context applicationContext = context.getApplicationContext();
            FingerprintGuard fingerprintGuard = new FingerprintGuard();
            fingerprintGuard.context = applicationContext;
            FingerprintManagerAuthenticator fingerprintManagerAuthenticator = new FingerprintManagerAuthenticator(fingerprintAuthenticator.callbackHelper);
            fingerprintManagerAuthenticator.callbackHelper = fingerprintGuard;
            // The platform path is chosen only when biometrics are both usable and ready.
            // Otherwise this block leaves authCallback unset.
            if (fingerprintAuthenticator.canUseBiometric() && fingerprintAuthenticator.isBiometricReady()) {
                fingerprintAuthenticator.authCallback = fingerprintManagerAuthenticator;
            }
        } catch (Exception e) {
            fingerprintAuthenticator.logError(e);
        }
        // Runs even if the first block threw. A Samsung path that passes both checks overwrites
        // the platform choice, so Samsung wins when both qualify.
        try {
            fingerprintAuthenticator.spassFingerprint = new SpassFingerprint(context);
            SpassFingerprintAuthenticator spassFingerprintAuthenticator = new SpassFingerprintAuthenticator(fingerprintAuthenticator.callbackHelper);
            spassFingerprintAuthenticator.resultCode = -1;
            spassFingerprintAuthenticator.spassFingerprint = fingerprintAuthenticator.spassFingerprint;
            fingerprintAuthenticator.spass = new Spass();
            fingerprintAuthenticator.spass.initialize(context);
            if (fingerprintAuthenticator.isSamsungFeatureEnabled() && fingerprintAuthenticator.hasSamsungFingerprint()) {
                fingerprintAuthenticator.authCallback = spassFingerprintAuthenticator;
            }
        } catch (Throwable th) {
            fingerprintAuthenticator.logError(th);
        }
        return fingerprintAuthenticator;
    }

    public static boolean isFingerprintReady(FingerprintAuthenticator fingerprintAuthenticator) {
        try {
            boolean ready = false;
            // Ready when the platform backend reports ready or a Samsung fingerprint is present.
            // The Samsung check runs only when the platform one fails.
            if (!fingerprintAuthenticator.isBiometricReady()) {
                if (!fingerprintAuthenticator.hasSamsungFingerprint()) {
                    return ready;
                }
            }
            ready = true;
            return ready;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
