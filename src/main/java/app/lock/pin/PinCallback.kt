/*
 * GestureCallback that drives a PinSixFragment held in holder. onFirstInput sends show analytics
 * once per fragment and posts recorded state 1 to its view model. onInputComplete in lock mode
 * saves the pin to LockManager and ProtoFactory, sets password type 2, sets state 4 and sends the
 * matching ok event. Both methods pick the event in the same order: new pin, forgotten-password
 * flow, pinMode bit 32, then bit 4, so at most one event is sent per call.
 */
package app.lock.pin

import androidx.lifecycle.MutableLiveData
import app.analytics2.LockReporter
import callback.GestureCallback
import gesture.GestureMode
import app.bundle.BundleCodec
import status.LockStatus
import app.lock2.LockManager
import app.util.ProtoFactory

/**
 * The pin methods require holder to be a PinSixFragment. Otherwise the casts throw, including on a
 * null holder.
 */
class PinCallback : GestureCallback {
    var holder: Any?

    constructor(holder: Any?) {
        this.holder = holder
    }

    constructor() {
        this.holder = null
    }

    /**
     * Read from LockManager on each call, so a changed setting applies to the next input.
     */
    override fun isVibrationEnabled(): Boolean {
        return LockManager.InstanceHolder.INSTANCE.inputVibration
    }

    override fun isReversed(): Boolean {
        return false
    }

    override fun getPassword(): String {
        return ""
    }

    override fun onInputComplete(length: Int, pin: String, mode: GestureMode?) {
        val fragment: PinSixFragment = holder as PinSixFragment
        // Identity check; any other mode, including null, does nothing after the cast.
        if (GestureMode.LOCK === mode) {
            val lockManager = LockManager.InstanceHolder.INSTANCE
            lockManager.sixPinCode = pin
            // The pin is kept both in LockManager and under six_pin_code via ProtoFactory.
            ProtoFactory.putString("six_pin_code", pin)
            lockManager.setPasswordType(2)
            // Posted only when the fragment has a passwordViewModel. Setting value directly must happen
            // on the main thread.
            val liveData: MutableLiveData<LockStatus>? = fragment.passwordViewModel?.stateLiveData
            // Built with 0 and then given state 4, which is the status that stateLiveData
            // observers receive.
            val lockStatus: LockStatus = LockStatus(0)
            lockStatus.state = 4
            liveData?.value = lockStatus
            if (fragment.isNewPin()) {
                val isInternalFlow: Boolean = fragment.isGuideFlow
                // The guide flow passes 3 as the first argument of sendKindEvent; other new-pin
                // flows pass 4.
                val stepOffset: Int = if (isInternalFlow) 3 else 4
                BundleCodec.sendKindEvent(
                    stepOffset,
                    "guide_compin_ok_",
                    "pin_confirm"
                )
            } else if (fragment.fromForgetPassword) {
                LockReporter.sendEvent(
                    "forget_password",
                    "verify_changepin_ok"
                )
            } else if ((fragment.pinMode and 32) >= 32) {
                LockReporter
                    .sendEvent(
                        "modify_password_set", "changepin_ok"
                    )
            } else if ((fragment.pinMode and 4) == 4) {
                LockReporter.sendEvent(
                    "change_password_set", "conpin_ok_" + "6"
                )
            }
        }
    }

    /**
     * Progress callbacks are ignored.
     */
    override fun onStateChanged(length: Int) {
    }

    override fun onStateChanged(current: Int, total: Int) {
    }

    override fun onFirstInput(visible: Int) {
        val fragment: PinSixFragment = holder as PinSixFragment
        // Without a view model no show event is sent and shownTracked is left unchanged, so the
        // events can still fire on a later call.
        if (fragment.passwordViewModel != null) {
            // shownTracked limits the show events to once per fragment, while postRecordedState(1) runs
            // on every call.
            if (!fragment.shownTracked) {
                if (fragment.isNewPin()) {
                    val isInternalFlow: Boolean = fragment.isGuideFlow
                    val stepOffset: Int = if (isInternalFlow) 3 else 4
                    BundleCodec.sendKindEvent(
                        stepOffset,
                        "guide_compin_show_",
                        "pin_confirm"
                    )
                } else if (fragment.fromForgetPassword) {
                    LockReporter
                        .sendEvent(
                            "forget_password",
                            "verify_changepin_confirm"
                        )
                } else if ((fragment.pinMode and 32) >= 32) {
                    LockReporter.sendEvent("modify_password_set", "changepin_confirm")
                } else if ((fragment.pinMode and 4) == 4) {
                    LockReporter.sendEvent(
                        "change_password_set", "conpin_show_" + "6"
                    )
                }
                // Set even when no branch above matched, which stops show events on later calls
                // for this fragment.
                fragment.shownTracked = true
            }
            fragment.passwordViewModel!!.postRecordedState(1)
        }
        // Buttons are shown even when passwordViewModel is null.
        fragment.updateButtonVisibility(true)
    }
}
