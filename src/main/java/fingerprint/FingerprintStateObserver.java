/*
 * Maps state values to actions on the lock activity: 1 finishes it unless it is already finishing
 * or destroyed, 2 cancels authentication, and other values are ignored; a null value would throw
 * on unboxing.
 */
package fingerprint;

import androidx.lifecycle.Observer;

import com.talvelor.applock.lockwindow.fingerprint.LockFingerprintActivity;

public final class FingerprintStateObserver implements Observer<Integer> {
    public final LockFingerprintActivity activity;

    public FingerprintStateObserver(LockFingerprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer integer) {
        int intValue = integer;
        LockFingerprintActivity target = this.activity;
        if (intValue == 1) {
            if (!target.isFinishing() && !target.isDestroyed()) {
                target.finish();
            }
        } else if (integer.intValue() == 2) {
            target.cancelAuthenticate();
        }
    }
}
