/*
 * Callback for SixPinVerifyFragment, reading the stored sixPinCode and the vibration setting from
 * the LockManager singleton. onInputComplete sets password type 2, shows the toast, posts 2 on
 * "changePasswordType", reports "pin_click" as the PIN callback does, and closes the screen. The
 * two-argument onStateChanged reports the set-pin view with true and opens password set-up with
 * code 4.
 */
package app.lock.verify;

import app.analytics2.LockReporter;
import app.lock2.LockManager;
import app.toast.ToastUtils;
import callback.GestureCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.startup.password.LockSetPasswordActivity;
import gesture.GestureMode;

import java.util.HashMap;

public final class SixPinSetupCallback implements GestureCallback {
    /**
     * Must be a SixPinVerifyFragment, because both result methods cast it to that type.
     */
    public final Object target;

    public SixPinSetupCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onStateChanged(int status) {
    }

    @Override
    public boolean isVibrationEnabled() {
        HashMap map = LockManager.sCache;
        return LockManager.Holder.INSTANCE.inputVibration;
    }

    @Override
    public boolean isReversed() {
        return false;
    }

    @Override
    public String getPassword() {
        HashMap map = LockManager.sCache;
        return LockManager.Holder.INSTANCE.sixPinCode;
    }

    /** A wrong entry: opens the set-up of a new password of this type. */
    @Override
    public void onStateChanged(int mode, int titleRes) {
        SixPinVerifyFragment activeTarget = (SixPinVerifyFragment) target;
        // No context means no activity to start from or finish, so nothing happens.
        if (activeTarget.context == null) {
            return;
        }
        LockReporter.reportSetPinShow(true);
        LockSetPasswordActivity.setStart(activeTarget.context, 4);
        if (activeTarget.context != null) {
            activeTarget.context.finish();
        }
    }

    @Override
    public void onInputComplete(int mode, String title, GestureMode config) {
        SixPinVerifyFragment activeTarget = (SixPinVerifyFragment) target;
        HashMap map = LockManager.sCache;
        LockManager manager = LockManager.Holder.INSTANCE;
        // Writes the type only when it changes, so the same type is not set again.
        if (manager.passwordType != 2) {
            manager.setPasswordType(2);
        }
        ToastUtils.showRes(2131821255);
        LiveEventBus.get("changePasswordType").post(2);
        LockReporter.sendEvent("change_password_set", "pin_click");
        if (activeTarget.context != null) {
                activeTarget.context.finish();
        }
    }

    @Override
    public void onFirstInput(int attempts) {
    }
}
