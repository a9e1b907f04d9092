/*
 * Runs the screen where the lock password is first set, or later changed or reset, choosing its
 * setup page from an integer in the launch intent. initCreate runs two signature checks, then
 * fills mPages with fragments keyed 0 to 3 and posts a starting state to the view model. The view
 * model's stateLiveData then drives handlerEventIntent, which switches pages, moves the step
 * indicator or finishes. lastShowKey tracks the visible page so only one is shown at a time.
 * Finishing either saves the first password and opens the app chooser, or posts the change and
 * clears any lockout countdown.
 */
package com.talvelor.applock.startup.password

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import ads2.AdManager
import app.analytics2.LockReporter
import app.MainApplication
import app.intruder.alert.FingerprintHelper
import broadcast.LocalBroadcastHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityLockPwdNewBinding
import com.talvelor.applock.startup.password.vm.LockPasswordViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import fingerprint2.FingerprintAuthenticator
import listeners.DebounceClickListener
import app.lock2.ActionNames
import app.lock2.LockManager
import app.lockwindow.LockCountdownState
import app.lock.pin.FingerprintGuideFragment
import app.lock.pin.GestureSetupFragment
import app.lock.pin.PinSetupFragment
import app.lock.pin.PinSixFragment
import storage.MmkvStore
import app.bundle.BundleCodec
import status.LockStatus
import app.toast.ToastUtils
import security.SignatureVerifier

class LockSetPasswordActivity : ViewModelActivity<LockActivityLockPwdNewBinding, LockPasswordViewModel>() {

    /**
     * Created only in the guide flow (mPageState 0); handleGestureFinish and onDestroy read it.
     */
    private var mFingerprintIdentify: FingerprintAuthenticator? = null
    private var mIsSupportFingerprint = false

    /**
     * Keys are page slots: 0 fingerprint guide, 1 gesture, 2 PIN, 3 six-digit PIN; only the slots
     * the launch mode needs are filled.
     */
    private val mPages = SparseArray<Fragment>(3)
    /**
     * Holds the last value given to setIndicateStep; state 8 events add their data to it.
     */
    private var mSetPasswordStep = 0
    /**
     * Read from the "intentParams" extra: 0 is the first-time guide, other values are tested as
     * bit flags (1 gesture, 2 PIN, 4 six-digit PIN), and values above 4 take the reset branch when
     * finishing.
     */
    private var mPageState = 0 //引导页，密码
    private var isFromForget = false
    private var isFromThird = false
    private var isFromLang = false
    /**
     * Makes the PIN-shown analytics event fire once per activity, even if the user switches pages
     * back and forth.
     */
    private var hasShowPin = false
    /**
     * -1 means nothing is shown yet, so the first showOrHideFragment call has nothing to hide.
     */
    private var lastShowKey = -1

    override fun initCreate(savedInstanceState: Bundle?) {
        // the app signature must match the expected one; a random prefix is compared half of the time
        try {
            // The 31-character slice (indices 2636 until 2667) is compared as bytes; a signature
            // string shorter than that makes substring throw, and the catch counts that as a
            // failure.
            val signatureBytes = SignatureVerifier.getSignature(this).substring(2636, 2667).toByteArray()
            val expectedBytes = "482d773898493e929179228049b6f5d".toByteArray()
            // On an even millisecond only a prefix is compared: for 31 bytes checkEnd is drawn
            // from 0 until 15 and the loop is inclusive, so 1 to 15 leading bytes are checked; on
            // an odd millisecond the whole array must match.
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkEnd = SignatureVerifier.random.nextInt(0, signatureBytes.size / 2)
                var matched = true
                for (index in 0..checkEnd) {
                    if (signatureBytes[index] != expectedBytes[index]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    SignatureVerifier.fail()
                }
            } else if (!expectedBytes.contentEquals(signatureBytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        try {
            // Runs the same check on a second slice of the signature (indices 2221 until 2252).
            val signatureBytes = SignatureVerifier.getSignature(this).substring(2221, 2252).toByteArray()
            val expectedBytes = "68b53dadd57bc10c200b13373736ed5".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkEnd = SignatureVerifier.random.nextInt(0, signatureBytes.size / 2)
                var matched = true
                for (index in 0..checkEnd) {
                    if (signatureBytes[index] != expectedBytes[index]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    SignatureVerifier.fail()
                }
            } else if (!expectedBytes.contentEquals(signatureBytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }

        // Missing extras fall back to their defaults, so a bare launch behaves as the first-time
        // guide.
        intent?.let {
            mPageState = it.getIntExtra("intentParams", 0)
            isFromForget = it.getBooleanExtra(PARAMS_FROM_FORGET, false)
            isFromLang = it.getBooleanExtra(PARAMS_FROM_LANG, false)
            isFromThird = it.getBooleanExtra(PARAMS_FROM_THIRD, false)
        }

        // In the guide flow the title bar, and with it the back button, is hidden.
        if (mPageState == 0) {
            //guide setpw
            mViewBinding.titleBar.visibility = View.GONE
            mFingerprintIdentify = FingerprintHelper.createFingerprintState(MainApplication.appContext)
            mIsSupportFingerprint = FingerprintHelper.canUseFingerprint(
                MainApplication.appContext,
                mFingerprintIdentify
            ) && !LockManager.getInstance().fingerprintDisabled
            LockManager.getInstance().scanAppsAsync()
            BundleCodec.sendKindEvent(if (isFromLang) 4 else 3, "guide_setpattern_show_", "pattern_set")
            mIsSupportFingerprint = false
        } else {
            //change setpw
            mViewBinding.titleBar.visibility = View.VISIBLE
            mIsSupportFingerprint = false
            // Changing an existing password puts the indicator on the first step at once; the
            // guide flow sets it when its first page is added.
            setIndicateStep(1)
        }

        mViewBinding.passwordStep.rootView.setCurrentStep(0, mIsSupportFingerprint)

        // Passed on as isGuideFlow, so a six-digit PIN page opened from the language flow is not
        // marked as guide.
        val notFromLang = !isFromLang
        mViewModel.pwType = mPageState
        // The guide flow builds gesture, PIN and six-digit PIN pages up front, so switching
        // between them reuses the same fragments.
        if (mPageState == 0) {
            val pinFragment = PinSetupFragment()
            pinFragment.passwordType = mPageState
            pinFragment.fromForgotPassword = isFromForget
            val pinSixFragment = PinSixFragment()
            pinSixFragment.pinMode = mViewModel.pwType
            pinSixFragment.fromForgetPassword = isFromForget
            pinSixFragment.isGuideFlow = notFromLang
            val gestureFragment = GestureSetupFragment()
            gestureFragment.passwordType = mViewModel.pwType
            gestureFragment.fromForgotPassword = isFromForget
            mPages.put(2, pinFragment)
            mPages.put(3, pinSixFragment)
            mPages.put(1, gestureFragment)
            if (mIsSupportFingerprint) {
                val isFirstSet = MmkvStore.mmkv?.a("firstSetPermissionPw", true) ?: true
                MmkvStore.mmkv?.m("firstSetPermissionPw", false)
                val fingerprintFragment: Fragment = FingerprintGuideFragment()
                val arguments = Bundle()
                arguments.putBoolean("isFromLang", isFirstSet)
                fingerprintFragment.arguments = arguments
                mPages.put(0, fingerprintFragment)
                // The posted number matches the mPages key the flow starts on, here the
                // fingerprint page.
                mViewModel.postSetupState(0)
            } else {
                mViewModel.postSetupState(1)
            }
        } else if ((mPageState and 1) != 0) {
            val gestureFragment = GestureSetupFragment()
            gestureFragment.passwordType = mPageState
            gestureFragment.fromForgotPassword = isFromForget
            mPages.put(1, gestureFragment)
            mViewModel.postSetupState(1)
        } else if ((mPageState and 2) != 0) {
            val pinFragment = PinSetupFragment()
            pinFragment.passwordType = mPageState
            pinFragment.fromForgotPassword = isFromForget
            mPages.put(2, pinFragment)
            mViewModel.postSetupState(2)
        } else if ((mPageState and 4) != 0) {
            val pinSixFragment = PinSixFragment()
            pinSixFragment.pinMode = mPageState
            pinSixFragment.fromForgetPassword = isFromForget
            pinSixFragment.isGuideFlow = notFromLang
            mPages.put(3, pinSixFragment)
            mViewModel.postSetupState(3)
        }

        // Analytics separate only pattern from PIN, so a six-digit PIN reset is reported as a PIN
        // change.
        if (isFromForget) {
            if ((mPageState and 1) != 0) {
                LockReporter.sendEvent("forget_password", "verify_changepattern_set")
            } else {
                LockReporter.sendEvent("forget_password", "verify_changepin_set")
            }
        }
    }

    override fun initEvent() {
        // Observing with the activity as owner stops delivery once it is destroyed.
        mViewModel.stateLiveData.observe(this) { status -> dispatchEvent(this, status) }
    }

    override fun initListener() {
        mViewBinding.titleBar.setLeftBack(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                finish()
            }
        })
    }

    override fun isStatusLightMode() = false

    /**
     * In the guide flow the indicator moves only when a page is added for the first time, so
     * returning to a page already shown keeps the current step.
     */
    private fun changeFragments(index: Int) {
        if (mViewModel.pwType == 0) {
            mPages.get(index)?.let {
                if (!it.isAdded) {
                    if (mIsSupportFingerprint && index != 0) {
                        setIndicateStep(2)
                    } else {
                        setIndicateStep(1)
                    }
                }
            }
        }

        // Without fingerprint, pages are added and later hidden, keeping their state; with
        // fingerprint, each new page replaces what is in the container.
        showOrHideFragment(!mIsSupportFingerprint, index)
        if (!hasShowPin && (2 == index || 3 == index)) {
            if (mPageState == 0) {
                BundleCodec.sendKindEvent(if (isFromLang) 4 else 3, "guide_setpin_show_", "pin_set")
            }
            hasShowPin = true
        }
    }

    /**
     * State 1 carries the page key to show, 4 signals that the password was saved, and 8 carries a
     * step offset; other states are ignored.
     */
    private fun handlerEventIntent(status: LockStatus) {
        when (status.state) {
            1 -> {
                changeFragments(status.data)
            }

            4 -> {
                // finish
                handleGestureFinish()
            }

            8 -> {
                // For example, at step 1 a data value of 1 moves to step 2, shown as indicator
                // index 1.
                setIndicateStep(mSetPasswordStep + status.data)
            }
        }
    }

    private fun handleGestureFinish() {
        // pwType equals mPageState, so 0 here is the first-time guide, in which
        // mFingerprintIdentify was created.
        if (mViewModel.pwType == 0) {
            // normal flow
            var canUseFingerprint = false
            try {
                // Any Throwable from the fingerprint checks just leaves canUseFingerprint false,
                // so the password is still saved.
                canUseFingerprint = mFingerprintIdentify!!.canUseBiometric() ||
                    mFingerprintIdentify!!.isSamsungFeatureEnabled()
            } catch (t: Throwable) {
                t.printStackTrace()
            }

            if (canUseFingerprint &&
                !LockManager.getInstance().fingerprintEnabled
            ) {
                // Stores a suggest_fingerprint_tip flag when the device supports biometrics but
                // fingerprint unlock is not enabled in LockManager.
                MmkvStore.mmkv?.m("suggest_fingerprint_tip", true)
            }
            // The in-memory flag and the stored has_set_pwd value are both set before leaving, so
            // the two agree.
            LockManager.getInstance().hasSetPassword = true
            MmkvStore.mmkv?.m("has_set_pwd", true)

            startActivity(Intent(this, ChooseLockAppActivity::class.java))
            finish()
        } else {
            // change pwd
            if (mPageState <= 4) {
                LiveEventBus.get<Any>("changePasswordType")
                    .post(LockManager.getInstance().passwordType)
                ToastUtils.showRes(R.string.gesture_successfully_changed)
            } else {
                // reset pwd
                val countdownState = LockCountdownState.Holder.INSTANCE
                // The timer is cancelled and the remaining lock time is zeroed, so the new password
                // is not blocked by earlier failures.
                val timer = countdownState.timer
                timer?.cancel()
                countdownState.remainingSeconds = 0
                countdownState.lastTick = 0
                LiveEventBus.get<Any>("changePassword")
                    .post(LockManager.getInstance().passwordType)
                val actionIntent = Intent(ActionNames.changePasswordAction)
                // A local broadcast of changePasswordAction lets in-process receivers react to the
                // reset.
                LocalBroadcastHelper.getInstance(thisActivity())
                    .sendBroadcast(actionIntent)
                ToastUtils.showRes(R.string.password_has_been_reset)
                // The full-screen ad is tried only for forget-password resets not flagged
                // isFromThird.
                if (!isFromThird && isFromForget) {
                    AdManager.showFullAdIfReady(
                        this,
                        23,
                    )
                }
            }
        }
        // Both branches end here, closing the setup screen.
        finish()
    }

    private fun setIndicateStep(step: Int) {
        // Steps are 1-based and the indicator is 0-based, so step 1 shows index 0.
        mViewBinding.passwordStep.rootView.setCurrentStep(step - 1, mIsSupportFingerprint)
        mSetPasswordStep = step
    }

    private fun showOrHideFragment(canHide: Boolean, showIndex: Int) {
        try {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()

            // A missing page throws here; the catch below logs to Crashlytics and drops the whole
            // transaction.
            val showFragment = mPages.get(showIndex)!!
            if (!showFragment.isAdded) {
                if (canHide) {
                    ft.add(mViewBinding.frameLayout.id, showFragment)
                } else {
                    ft.replace(mViewBinding.frameLayout.id, showFragment)
                }
            } else {
                ft.show(showFragment)
            }

            // Hiding the previous page keeps exactly one visible when pages are added rather than
            // replaced.
            if (lastShowKey >= 0 && showIndex != lastShowKey) {
                mPages.get(lastShowKey)?.let {
                    if (it.isAdded) {
                        ft.hide(it)
                    }
                }
            }

            lastShowKey = showIndex
            // Allowing state loss lets a page switch go through even after the activity state
            // would normally have been saved.
            ft.commitAllowingStateLoss()
        } catch (ignore: Exception) {
            FirebaseCrashlytics.getInstance().log("LockSetPasswordActivity Crash")
        }
    }

    override fun onDestroy() {
        // Any fingerprint callback still running is flagged cancelled and stopped before the
        // activity goes away.
        val fingerprintIdentify = mFingerprintIdentify
        if (fingerprintIdentify != null) {
            val recognizer = fingerprintIdentify.authCallback
            if (recognizer != null) {
                recognizer.cancelled = true
                recognizer.cancel()
            }
        }
        // Drops the fragment references so the array does not keep them after destruction.
        mPages.clear()
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStop() {
        super.onStop()
        // In the forget-password flow, leaving the foreground closes the screen, so the reset form
        // cannot be returned to later.
        if (isFromForget && !isFinishing && !isDestroyed) {
            finish()
        }
    }

    private fun dispatchEvent(activity: LockSetPasswordActivity, status: LockStatus) {
        activity.handlerEventIntent(status)
    }

    companion object {

        private const val PARAMS_FROM_FORGET = "p_from_forget"
        private const val PARAMS_FROM_LANG = "p_from_lang"
        private const val PARAMS_FROM_THIRD = "p_from_third"

        @JvmStatic
        fun setStart(context: Context, intentParams: Int) {
            val intent = Intent(context, LockSetPasswordActivity::class.java)
            intent.putExtra("intentParams", intentParams)
            context.startActivity(intent)
        }

        @JvmStatic
        fun setStart(context: Context, intentParams: Int, isFromForget: Boolean, isFromThird: Boolean) {
            // Only the forget-password path forwards isFromThird; otherwise it is dropped and the
            // simple overload is used.
            if (isFromForget) {
                val intent = Intent(context, LockSetPasswordActivity::class.java)
                intent.putExtra("intentParams", intentParams)
                intent.putExtra(
                    PARAMS_FROM_FORGET,
                    true,
                )
                intent.putExtra(PARAMS_FROM_THIRD, isFromThird)
                context.startActivity(intent)
            } else {
                setStart(context, intentParams)
            }
        }
    }
}
