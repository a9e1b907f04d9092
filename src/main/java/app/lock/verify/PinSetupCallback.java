/*
 * Callback for the PIN verify screen, reading the stored pinCode and the vibration setting from
 * the LockManager singleton. onInputComplete sets password type 1, shows a toast, posts 1 on
 * "changePasswordType", reports a "pin_click" event and closes the screen. The two-argument
 * onStateChanged reports the set-pin view and opens password set-up with code 2.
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
import java.util.concurrent.atomic.AtomicBoolean;

public final class PinSetupCallback implements GestureCallback {

    /**
     * The result methods cast this to PinVerifyFragment, so it must hold one; an instance made
     * with the boolean constructor stores an AtomicBoolean and throws ClassCastException there.
     */
    public final Object target;

    public PinSetupCallback(Object target) {
        this.target = target;
    }

    public PinSetupCallback(boolean enabled) {
        this.target = new AtomicBoolean(enabled);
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
        return LockManager.Holder.INSTANCE.pinCode;
    }

    /** A wrong entry: opens the set-up of a new password of this type. */
    @Override
    public void onStateChanged(int mode, int titleRes) {
        PinVerifyFragment activeTarget = (PinVerifyFragment) target;
        // Returns early while the fragment has no context.
        if (activeTarget.context == null) {
            return;
        }
        // Passes false here, where SixPinSetupCallback passes true.
        LockReporter.reportSetPinShow(false);
        LockSetPasswordActivity.setStart(activeTarget.context, 2);
        if (activeTarget.context != null) {
            activeTarget.context.finish();
        }
    }

    @Override
    public void onInputComplete(int mode, String title, GestureMode config) {
        PinVerifyFragment activeTarget = (PinVerifyFragment) target;
        HashMap map = LockManager.sCache;
        LockManager manager = LockManager.Holder.INSTANCE;
        if (manager.passwordType != 1) {
            manager.setPasswordType(1);
        }
        ToastUtils.showRes(2131821255);
        LiveEventBus.get("changePasswordType").post(1);
        LockReporter.sendEvent("change_password_set", "pin_click");
        if (activeTarget.context != null) {
                activeTarget.context.finish();
        }
    }

    @Override
    public void onFirstInput(int screenOffReason) {
    }
}
