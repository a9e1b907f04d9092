/*
 * Drives the results of the pattern verify screen. It supplies the stored lockPattern and the
 * vibration setting from the LockManager singleton, and acts through the owning fragment's
 * context. onInputComplete sets password type 0, shows a toast, posts 0 on the
 * "changePasswordType" bus channel and closes the screen. The two-argument onStateChanged instead
 * reports an event and opens password set-up with code 1.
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

public final class GestureSetupCallback implements GestureCallback {
    public final GestureVerifyFragment owner;

    public GestureSetupCallback(GestureVerifyFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onStateChanged(int stateCode) {

    }

    @Override
    public final boolean isVibrationEnabled() {
        HashMap map = LockManager.sCache;
        return LockManager.Holder.INSTANCE.inputVibration;
    }

    @Override
    public final boolean isReversed() {
        return false;
    }

    @Override
    public final String getPassword() {
        HashMap map = LockManager.sCache;
        return LockManager.Holder.INSTANCE.lockPattern;
    }

    /** A wrong entry: opens the set-up of a new password of this type. */
    @Override
    public final void onStateChanged(int errorCount, int remainingTime) {
        GestureVerifyFragment gf = owner;
        // Without a context there is nothing to start the set-up from or to finish, so the call
        // does nothing.
        if (gf.context == null) {
            return;
        }
        LockReporter.sendEvent("change_password_set", "setpattern_show");
        LockSetPasswordActivity.setStart(gf.context, 1);
        if (gf.context != null) {
            gf.context.finish();
        }
    }

    @Override
    public final void onInputComplete(int index, String name, GestureMode mode) {
        GestureVerifyFragment gf = owner;
        HashMap map = LockManager.sCache;
        LockManager manager = LockManager.Holder.INSTANCE;
        // Writes the type only when it differs, so an unchanged type is not set again.
        if (manager.passwordType != 0) {
            manager.setPasswordType(0);
        }
        ToastUtils.showRes(2131821255);
        // Listeners on this channel receive the new type, 0 here; the PIN callbacks post 1 and 2.
        LiveEventBus.get("changePasswordType").post(0);
        LockReporter.sendEvent("change_password_set", "pattern_click");
        if (gf.context != null) {
            gf.context.finish();
        }
    }

    @Override
    public final void onFirstInput(int remainingAttempts) {

    }
}
