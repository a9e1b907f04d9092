/*
 * Holds the lock window bindings and the current unlock mode, and serves as the GestureCallback
 * for pattern and PIN input. The three input bindings are filled in lazily by the inflate
 * listeners, and each getter returns the binding for the current mode, or null when it has not
 * been inflated. getPassword returns the stored secret for the mode from LockManager. The input
 * callbacks forward failure, success and first input to unlockCallback, which is cast to
 * LockWindow.
 */
package app.lockwindow;

import android.ac.be.core.GestureViewManager;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.applock.databinding.LockNewWindowAppBinding;
import com.talvelor.applock.databinding.LockViewPatternBinding;
import com.talvelor.applock.databinding.LockViewPincodeBinding;
import com.talvelor.applock.databinding.LockViewSixPincodeBinding;
import com.talvelor.applock.widge.LockPinCodeView;

import callback.GestureCallback;
import gesture.GestureMode;
import app.lock.callbacks2.LockWindow;
import app.log.AppLogger;
import app.lock2.LockManager;

public final class LockViewState implements GestureCallback {
    /**
     * isReady treats a null value here as not ready.
     */
    public LockNewWindowAppBinding windowBinding;
    public GestureViewManager gestureViewManager;
    /**
     * These three are set by the matching ViewStub inflate listeners and stay null until that stub
     * inflates.
     */
    public LockViewPincodeBinding pincodeBinding;
    public LockViewSixPincodeBinding sixPincodeBinding;
    public LockViewPatternBinding patternBinding;
    // 0 = pattern, 1 = four-digit pin, 2 = six-digit pin
    public int mode;
    // Set by the lock window on each show: the fingerprint tip, the text sizes and the tip text.
    public boolean fingerprintEnabled;
    public int normalSize;
    public int largeSize;
    public int tipTextRes;
    public boolean showing;
    /**
     * Every callback below casts this to LockWindow, so an UnlockCallback of another class throws
     * ClassCastException. While it is null, input events are ignored.
     */
    public UnlockCallback unlockCallback;
    public int failCount;
    public int successCount;
    public int continuousFailCount;

    /**
     * The one-argument overload is ignored. Failures arrive through the two-argument overload
     * below.
     */
    @Override
    public final void onStateChanged(int i) {
    }

    /**
     * Returns the stub of the binding that matches mode. Returns null when that binding is not
     * inflated yet or mode is outside 0..2.
     */
    public final ViewStub getStub() {
        if (this.mode == 0) {
            LockViewPatternBinding lockViewPatternBinding = this.patternBinding;
            if (lockViewPatternBinding != null) {
                return lockViewPatternBinding.stub;
            }
        }
        if (this.mode == 1) {
            LockViewPincodeBinding lockViewPincodeBinding = this.pincodeBinding;
            if (lockViewPincodeBinding != null) {
                return lockViewPincodeBinding.stub;
            }
        }
        if (this.mode == 2) {
            LockViewSixPincodeBinding lockViewSixPincodeBinding = this.sixPincodeBinding;
            if (lockViewSixPincodeBinding != null) {
                return lockViewSixPincodeBinding.stub;
            }
        }
        return null;
    }

    /**
     * Same lookup as getStub, but for the title. It returns null when the mode's binding is absent
     * or the mode is outside 0..2.
     */
    public final AppCompatTextView getTitleView() {
        if (this.mode == 0) {
            LockViewPatternBinding lockViewPatternBinding = this.patternBinding;
            if (lockViewPatternBinding != null) {
                return lockViewPatternBinding.title;
            }
        }
        if (this.mode == 1) {
            LockViewPincodeBinding lockViewPincodeBinding = this.pincodeBinding;
            if (lockViewPincodeBinding != null) {
                return lockViewPincodeBinding.title;
            }
        }
        if (this.mode == 2) {
            LockViewSixPincodeBinding lockViewSixPincodeBinding = this.sixPincodeBinding;
            if (lockViewSixPincodeBinding != null) {
                return lockViewSixPincodeBinding.title;
            }
        }
        return null;
    }

    /**
     * Only the two PIN modes have a code view. Mode 0, other modes and bindings not yet inflated
     * give null.
     */
    public final LockPinCodeView getPinCodeView() {
        if (this.mode == 1) {
            LockViewPincodeBinding lockViewPincodeBinding = this.pincodeBinding;
            if (lockViewPincodeBinding != null) {
                return lockViewPincodeBinding.pinCodeView;
            }
        }
        if (this.mode == 2) {
            LockViewSixPincodeBinding lockViewSixPincodeBinding = this.sixPincodeBinding;
            if (lockViewSixPincodeBinding != null) {
                return lockViewSixPincodeBinding.sixPinCodeView;
            }
        }
        return null;
    }

    /** The inflated input of the current mode: the pattern, four-digit or six-digit PIN layout. */
    public final View getInputView() {
        if (this.mode == 0 && this.patternBinding != null) {
            return this.patternBinding.rootView;
        }
        if (this.mode == 1 && this.pincodeBinding != null) {
            return this.pincodeBinding.rootView;
        }
        // Also reached for mode 0 or 1 when their binding is not inflated, so the six-digit layout
        // can be returned even then.
        return this.sixPincodeBinding != null ? this.sixPincodeBinding.rootView : null;
    }

    public final boolean isReady() {
        // A negative mode counts as not ready, even when a window binding exists.
        return this.windowBinding != null && this.mode >= 0;
    }

    @Override
    public final String getPassword() {
        // The value comes from the LockManager singleton on every call, so changing mode switches
        // which stored secret is returned.
        int type = this.mode;
        if (type == 0) {
            return LockManager.InstanceHolder.INSTANCE.lockPattern;
        }
        if (type == 1) {
            return LockManager.InstanceHolder.INSTANCE.pinCode;
        }
        // Any mode other than 0 or 1 falls back to the six-digit pin password.
        return LockManager.InstanceHolder.INSTANCE.sixPinCode;
    }

    @Override
    public final void onStateChanged(int gestureType, int errorType) {
        // Every failure report becomes onUnlockFailed. The gesture and error types are only
        // logged.
        UnlockCallback unlockCallback = this.unlockCallback;
        if (unlockCallback != null) {
            ((LockWindow) unlockCallback).onUnlockFailed();
            AppLogger.log("Gesture.unLockFail, gestureType:" + gestureType + " errorType:" + errorType);
        }
    }

    @Override
    public final void onInputComplete(int gestureType, String password, GestureMode gestureMode) {
        // gestureType 1 is passed to onUnlockSuccess as 3, and any other type as 2. password and
        // gestureMode are not used here.
        UnlockCallback unlockCallback = this.unlockCallback;
        if (unlockCallback != null) {
            ((LockWindow) unlockCallback).onUnlockSuccess(gestureType == 1 ? 3 : 2);
        }
    }

    @Override
    public final boolean isReversed() {
        return false;
    }

    @Override
    public final void onFirstInput(int tab) {
        // Fingerprint is started with false only for tab 0. Other tabs do nothing.
        if (tab == 0) {
            UnlockCallback unlockCallback = this.unlockCallback;
            if (unlockCallback != null) {
                ((LockWindow) unlockCallback).startFingerprint(false);
            }
        }
    }

    @Override
    public final boolean isVibrationEnabled() {
        // Read on every call, so a change to the setting applies to the next input.
        return LockManager.InstanceHolder.INSTANCE.inputVibration;
    }
}
