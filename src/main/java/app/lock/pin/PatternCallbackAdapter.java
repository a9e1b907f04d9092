/*
 * GestureCallback for the pattern manager of GestureSetupFragment. onFirstInput logs a
 * confirm-screen event once, posts recorded state 1 and shows the reset link. In LOCK mode,
 * onInputComplete stores the pattern in LockManager and ProtoFactory, sets password type 0 and
 * state 4, and logs a success event chosen from the host's flags. The other callbacks return fixed
 * values or do nothing.
 */
package app.lock.pin;

import app.analytics2.LockReporter;
import app.lock2.LockManager;
import status.LockStatus;
import app.util.ProtoFactory;

import app.bundle.BundleCodec;

import callback.GestureCallback;
import gesture.GestureMode;

import androidx.lifecycle.MutableLiveData;

public final class PatternCallbackAdapter implements GestureCallback {

    public final GestureSetupFragment host;

    public PatternCallbackAdapter(GestureSetupFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onStateChanged(int gestureId) {

    }

    @Override
    public final boolean isVibrationEnabled() {
        // Vibration follows LockManager's inputVibration setting at each call.
        return LockManager.InstanceHolder.INSTANCE.inputVibration;
    }

    @Override
    public final boolean isReversed() {
        return false;
    }

    @Override
    public final String getPassword() {
        return "";
    }

    @Override
    public final void onStateChanged(int attempts, int level) {

    }

    @Override
    public final void onInputComplete(int i, String pattern, GestureMode mode) {
        GestureSetupFragment fragment = host;

        // Any mode other than LOCK is ignored.
        if (GestureMode.LOCK == mode) {
            LockManager lockManager = LockManager.InstanceHolder.INSTANCE;
            lockManager.lockPattern = pattern;
            // The pattern is kept in memory on LockManager and also stored under lock_pattern, so
            // both hold the same value.
            ProtoFactory.putString("lock_pattern", pattern);
            lockManager.setPasswordType(0);
            // setValue must run on the main thread. State is posted only when passwordViewModel is set.
            if (fragment.passwordViewModel != null) {
                MutableLiveData<LockStatus> status = fragment.passwordViewModel.stateLiveData;
                LockStatus state = new LockStatus(0);
                state.state = 4;
                status.setValue(state);
            }
            // Checks run in this order, so first setup wins over the forgot and modify flags. The
            // kind is 3 when fromPinConfirm is set, otherwise 4.
            if (fragment.isFirstSetup()) {
                BundleCodec.sendKindEvent(fragment.fromPinConfirm ? 3 : 4, "guide_compattern_ok_", "pattern_confirm");
            } else if (fragment.fromForgotPassword) {
                LockReporter.sendEvent("forget_password", "verify_changepattern_ok");
            } else if (fragment.isModifying()) {
                LockReporter.sendEvent("modify_password_set", "changepattern_ok");
            } else if ((fragment.passwordType & 1) == 1) {
                LockReporter.sendEvent("change_password_set", "conpattern_ok");
            }
        }

    }

    @Override
    public final void onFirstInput(int i) {
        GestureSetupFragment fragment = host;
        if (fragment.passwordViewModel != null) {
            // The show event fires once per fragment, even if the user resets and draws again.
            if (!fragment.resetConfirmShown) {
                if (fragment.isFirstSetup()) {
                    BundleCodec.sendKindEvent(fragment.fromPinConfirm ? 3 : 4, "guide_conpattern_show_", "pattern_confirm");
                } else if (fragment.fromForgotPassword) {
                    LockReporter.sendEvent("forget_password", "verify_changepattern_confirm");
                } else if (fragment.isModifying()) {
                    LockReporter.sendEvent("modify_password_set", "changepattern_confirm");
                } else if ((fragment.passwordType & 1) == 1) {
                    LockReporter.sendEvent("change_password_set", "conpattern_show");
                }
                fragment.resetConfirmShown = true;
            }
            // State 1 is posted on every first input, not only the first time.
            fragment.passwordViewModel.postRecordedState(1);
        }
        // This runs even without a view model, so the links still switch.
        fragment.updateButtons(true);
    }
}
