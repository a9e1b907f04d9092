/*
 * Runs the email verification step of a password reset. It shows the address stored in
 * preferences, requests a code through the view model's HTTP connection, and lets the user type
 * that code back. Every send result arrives on the view model's codeResult LiveData. A successful
 * result is kept in fields and in preferences under "emailCode" with its uptime stamp, and it
 * starts a 59-tick countdown on the send button. The countdown handler lives in a shared holder,
 * so a reopened screen picks up a countdown that is still running. A matching code entered within
 * five minutes hands off to LockProvider and finishes the screen; anything else shows an error
 * state that clears itself after two seconds.
 */
package com.talvelor.setting.email

import utils.HighlightUtils
import utils.KeyboardUtils
import utils.NetworkUtils
import utils.ViewStyleUtils
import tasks.EmailPostTask
import callbacks.ViewModelCallback
import app.m3u8.AppConfig
import resources.ResourceUtils
import toast.ToastUtils
import loop.LoopHandlerHolder
import crypto.CryptoUtils
import resourcecheck.ResourceChecker
import prefs.PreferenceStore
import analytics.Analytics
import router.provider.ServiceLocator
import click.DebouncedClickListener
import signaturecheck.SignatureChecker
import countdown.CountDownCallback
import charset.CharsetHolder
import result.CodeSendResult
import language.LanguageUtils
import tips.ToastHelper

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import com.talvelor.bases.component.activitys.BaseActivity2
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.bases.utils.handler.LoopLifecycleHandler
import com.talvelor.bases.widge.countdown.CountDownTextView
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingActivityVerifyEmailBinding
import com.talvelor.setting.email.vm.EmailHttpConnection
import com.talvelor.setting.email.vm.VerifyEmailViewModel
import com.talvelor.setting.global.dialog.SettingWaitDialog
import com.talvelor.setting.widge.InputCodeView
import com.tencent.mmkv.MMKV

import java.net.URLEncoder
import java.util.Arrays

import org.json.JSONObject

class VerifyEmailActivity : BaseActivity2<SettingActivityVerifyEmailBinding, VerifyEmailViewModel>() {
    /**
     * Read from preferences in initCreate, highlighted in the message and sent as "useremail" in
     * the request.
     */
    private var mEmail: String? = null
    /**
     * Uptime in milliseconds when the current code was received or restored; verifyCode compares
     * it against MIN_5.
     */
    private var mVerifyCodeTime: Long = 0
    /**
     * Code the user must type; when null or empty, verifyCode reports an error without comparing.
     */
    private var mVerifyCode: String? = null
    private var countDownTextView: CountDownTextView? = null
    private var mSettingWaitDialog: SettingWaitDialog? = null
    /**
     * Set from the "from_third" intent extra; it makes onStop finish the screen and is passed on
     * to changePassword.
     */
    private var isFromThird = false

    /**
     * Main-thread handler whose only handled message, VERIFY_DELAY_WHAT, clears the error styling
     * after verifyCodeError(true) posts it.
     */
    private val mDelayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == VERIFY_DELAY_WHAT) {
                verifyCodeError(false)
            }
        }
    }

    override fun isStatusLightMode() = false

    override fun fitImmersiveBySelf() = true

    override fun needLockBySelf() = false

    override fun initCreate(savedInstanceState: Bundle?) {
        isFromThird = intent.getBooleanExtra("from_third", false)
        // Verify that the app signature has not been tampered with
        try {
            // Takes the 31 characters at indexes 556 to 586 of the hex signature and compares them
            // with the literal; any exception, including a string too short for substring, reaches
            // onTampered in the catch.
            val signature = ResourceChecker.getSignatureHex(this).substring(556, 587)
            val bytes = signature.toByteArray(CharsetHolder.charset)
            val expected = "6520496e632e3110300e060355040b1".toByteArray(CharsetHolder.charset)
            // On an even millisecond timestamp only a random prefix is compared; otherwise
            // Arrays.equals needs the whole arrays equal, so a length difference also counts as a
            // mismatch.
            if (System.currentTimeMillis() % 2 == 0L) {
                // The loop compares end + 1 leading bytes, and end stays below bytes.size / 2,
                // which is 15 for 31 bytes.
                val end = ResourceChecker.random.nextInt(0, bytes.size / 2)
                // 134217728 is 0x8000000, so the xor below is zero only while result is untouched;
                // a mismatch sets 16, 16 xor 0x8000000 is nonzero, and onTampered runs.
                var result = 134217728
                var i = 0
                while (i <= end) {
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    ResourceChecker.onTampered()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                ResourceChecker.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResourceChecker.onTampered()
        }
        try {
            // Same scheme as the block above, against SignatureChecker and the 31 characters at
            // indexes 2382 to 2412.
            val signature = SignatureChecker.getSignatureHex(this).substring(2382, 2413)
            val bytes = signature.toByteArray(CharsetHolder.charset)
            val expected = "fa36f78b8ea746e797d9960de4bd35c".toByteArray(CharsetHolder.charset)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureChecker.random.nextInt(0, bytes.size / 2)
                var result = 134217728
                var i = 0
                while (i <= end) {
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.onTampered()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureChecker.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.onTampered()
        }
        ViewStyleUtils.applyStatusBarPadding(mViewBinding.settingIvClose)
        // Runs before the view is set up so that a code sent within the last five minutes is
        // restored and can still be verified.
        checkEmailCode()
        installCountdownView()
        mViewBinding.settingEmailTvSendAgain.paint.setFlags(Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG)
        mEmail = PreferenceStore.getStringValue("setting_email_address")
        val content = HighlightUtils.highlight(
            getString(R.string.setting_text_email_has_been_sent, mEmail),
            mEmail,
            Color.WHITE
        )
        mViewBinding.settingTvEmailContent.text = content
        // Done stays disabled until the input view reports a complete code through onSucess.
        setBtnEnable(false)
        Analytics.logEvent("forget_password", "verifymail_show")
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.settingIvClose.setOnClickListener(mCLickListener)
        mViewBinding.settingTvCycleBtnSendCode.setOnClickListener(mCLickListener)
        mViewBinding.settingEmailTvSendAgain.setOnClickListener(mCLickListener)
        mViewBinding.settingBtnDone.setOnClickListener(mCLickListener)
        // Enables done on success and disables it on error or clear, so verifyCode only runs on a
        // full entry.
        mViewBinding.settingInputCode.setCallBack(object : InputCodeView.InputCallback() {
            override fun onSucess(s: String?) {
                setBtnEnable(true)
            }

            override fun onError(s: String?) {
                setBtnEnable(false)
            }

            override fun onClear() {
                setBtnEnable(false)
            }
        })
    }

    /**
     * Makes the send button a countdown of COUNT_DOWN_TIMES ticks and attaches it to the
     * LoopLifecycleHandler kept by LoopHandlerHolder. The handler is created on first use;
     * otherwise its callback is pointed at this view. Because the holder outlives the activity, a
     * countdown started on an earlier screen keeps ticking, and if it is still looping the button
     * shows the remaining seconds and is dimmed and disabled.
     */
    private fun installCountdownView() {
        countDownTextView = mViewBinding.settingTvCycleBtnSendCode
        countDownTextView?.apply {
            setEndText(R.string.setting_btn_send_code)
            setLoopingTextColor(R.color.setting_dialog_password_error)
            setTimes(COUNT_DOWN_TIMES)
            setLoopCallback(object : CountDownCallback {
                override fun onTick(current: Int) {
                    updateText(current)
                }

                override fun onFinish() {
                    // The send-again link appears only when the input is empty, not null, as the
                    // countdown ends; the button then gets back its normal stroke and label.
                    val code = mViewBinding.settingInputCode.currentCode
                    if (code != null) {
                        if (TextUtils.isEmpty(code)) {
                            mViewBinding.settingEmailTvSendAgain.visibility = View.VISIBLE
                        }
                    }
                    val strokeColor = getColor(R.color.setting_common_primary_dark)
                    mViewBinding.settingTvCycleBtnSendCode.setStyle(
                        strokeColor,
                        strokeColor,
                        ResourceUtils.getDimen(2131100310)
                    )
                    mViewBinding.settingTvCycleBtnSendCode.setText(R.string.setting_btn_send_code)
                }
            })
        }
        val countDownView = countDownTextView!!
        if (countDownView.loopHandler == null) {
            val holder = LoopHandlerHolder.getInstance()
            val handler = holder.handler
            if (handler == null) {
                holder.handler = LoopLifecycleHandler.create(countDownView.loopTimes, countDownView.loopInterval, countDownView)
            } else {
                handler.callback = countDownView
            }
            countDownView.loopHandler = holder.handler
        }
        // Restore a countdown that is still running
        val loopHandler = countDownView.loopHandler!!
        val current: Int
        if (loopHandler.isLooping) {
            // loopState 2 is the value sendEmailCode and handleServiceData treat as a running
            // countdown, so it blocks a second send.
            countDownView.loopState = 2
            current = loopHandler.current
        } else {
            current = -1
        }
        if (current > 0) {
            updateText(current)
            countDownTextView?.isEnabled = false
            countDownTextView?.alpha = 0.4f
        }
    }

    /**
     * Shows remaining seconds as COUNT_DOWN_TIMES minus the tick count; with current 14 the label
     * ends in "(45s)", and updateText(0) gives "(59s)".
     */
    private fun updateText(current: Int) {
        countDownTextView?.let {
            it.text = TextUtils.concat(
                getString(R.string.setting_btn_get_verify_code),
                "(",
                (COUNT_DOWN_TIMES - current).toString(),
                "s)"
            )
        }
    }

    override fun initEvent() {
        // Each posted CodeSendResult, including failures built by sendEmailCode itself, goes to
        // handleServiceData; null values are ignored.
        mViewModel.codeResult.observe(this, { mo ->
            mo?.let {
                handleServiceData(it)
            }
        })
    }

    /**
     * Does nothing when the countdown view is absent. It always closes the wait dialog first. On
     * "codeSendFail" it shows the network or the generic toast and returns, leaving the stored
     * code and the countdown untouched.
     */
    private fun handleServiceData(mo: CodeSendResult) {
        countDownTextView?.let {
            if (mSettingWaitDialog?.isShowing == true) {
                mSettingWaitDialog?.dismiss()
            }
            when (mo.status) {
                "codeSendFail" -> {
                    if (mo.error == "codeNetworkError") {
                        ToastHelper.showNetworkError(this)
                    } else {
                        ToastHelper.showSendFailed(this)
                    }
                    return
                }
            }
            mVerifyCode = mo.code
            mVerifyCodeTime = SystemClock.uptimeMillis()
            // Stored as "code=uptime", for example "1234=98765", which checkEmailCode splits on
            // "=" to restore both values.
            PreferenceStore.putString("emailCode", TextUtils.concat(mo.code, "=", mVerifyCodeTime.toString()).toString())
            updateText(0)
            // Starts a loop only when none is running, attaching to the shared handler first in
            // the same way as installCountdownView.
            if (it.loopState != 2) {
                if (it.loopHandler == null) {
                    val holder = LoopHandlerHolder.getInstance()
                    val handler = holder.handler
                    if (handler == null) {
                        holder.handler = LoopLifecycleHandler.create(it.loopTimes, it.loopInterval, it)
                    } else {
                        handler.callback = it
                    }
                    it.loopHandler = holder.handler
                }
                it.startLoop()
            }
            val strokeColor = getColor(R.color.setting_verify_btn_color)
            mViewBinding.settingTvCycleBtnSendCode.setStyle(
                strokeColor,
                strokeColor,
                ResourceUtils.getDimen(2131100310)
            )
            ToastUtils.show(R.string.setting_verify_delay_hint)
        }
    }

    /**
     * Reads back the "code=uptime" string. The time is always restored, but the code only when
     * less than MIN_5 (300000 ms) has passed: a stamp taken 200000 ms earlier keeps the code,
     * while one taken 400000 ms earlier leaves it null. A value with no "=" or a non-numeric time
     * lands in the catch and clears the code.
     */
    private fun checkEmailCode() {
        try {
            val codeTime = PreferenceStore.getString("emailCode", "")
            if (!TextUtils.isEmpty(codeTime)) {
                val array = codeTime.split("=".toRegex()).toTypedArray()
                mVerifyCodeTime = array[1].toLong()
                if (SystemClock.uptimeMillis() - mVerifyCodeTime < MIN_5) {
                    mVerifyCode = array[0]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mVerifyCode = null
        }
    }

    /**
     * One debounced listener serves all four clickable views, dispatched by view id.
     */
    private val mCLickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun mFilterClick(view: View) {
            when (view.id) {
                R.id.setting_iv_close -> {
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(mViewBinding.settingInputCode)
                    this@VerifyEmailActivity.finish()
                }

                R.id.setting_tv_cycle_btn_send_code -> {
                    KeyboardUtils.hideKeyboard(mViewBinding.settingInputCode)
                    sendEmailCode()
                    Analytics.logEvent("forget_password", "verifymail_send_click")
                }

                // Only shows a tip; nothing is sent from this link.
                R.id.setting_email_tv_send_again -> ToastHelper.showResendTip(thisActivity())
                R.id.setting_btn_done -> {
                    verifyCode()
                    Analytics.logEvent("forget_password", "verifymail_confirm")
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // 隐藏键盘
        KeyboardUtils.hideKeyboard(mViewBinding.settingInputCode)
        // When opened with from_third, leaving the foreground finishes the screen unless it is
        // already finishing or destroyed.
        if (isFromThird && !isFinishing && !isDestroyed) {
            finish()
        }
    }

    override fun onDestroy() {
        // Drops a pending error-reset message so it cannot run against views after destruction.
        mDelayHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Ignores the tap while a countdown is running. Without a network it posts a failure tagged
     * "codeNetworkError" straight to codeResult. Otherwise it creates the view model's
     * EmailHttpConnection with a ViewModelCallback if none exists, builds the request map and
     * submits an EmailPostTask to the connection's executor.
     */
    private fun sendEmailCode() {
        val countDownView = countDownTextView
        if (countDownView == null || countDownView.loopState == 2) {
            return
        }
        // Shown before the network check; every failure path here sets codeResult, and
        // handleServiceData dismisses the dialog.
        mSettingWaitDialog = SettingWaitDialog(this, 3001)
        mSettingWaitDialog?.show()
        val viewModel = mViewModel
        val isConnected = NetworkUtils.isNetworkConnected(AppConfig.appContext)
        val liveData = viewModel.codeResult
        if (!isConnected) {
            val result = CodeSendResult()
            result.status = "codeSendFail"
            result.error = "codeNetworkError"
            liveData.value = result
            return
        }
        try {
            if (viewModel.httpConnection == null) {
                val connection = EmailHttpConnection()
                viewModel.httpConnection = connection
                connection.onCreate(null)
                connection.callback = ViewModelCallback(viewModel, 4)
            }
            val map = HashMap<String, String>(8)
            val lang = LanguageUtils.getLanguage()
            // Email and language go in as JSON that CryptoUtils encrypts and that is then
            // URL-encoded; if encryption yields null or empty, or encoding throws, maildata is
            // sent empty.
            val json = JSONObject()
            json.put("useremail", mEmail)
            json.put("lang", lang)
            map["pkg"] = AppConfig.packageName
            map["version"] = "1.3.9.1"
            val encrypted = CryptoUtils.encrypt(AppConfig.appContext, json.toString())
            var mailData = ""
            if (encrypted != null && encrypted != "") {
                try {
                    mailData = URLEncoder.encode(String(encrypted.toByteArray(), charset("UTF-8")), "UTF-8")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            map["maildata"] = mailData
            val connection = viewModel.httpConnection!!
            connection.executor.submit(EmailPostTask(6, connection, map))
        } catch (e: Exception) {
            e.printStackTrace()
            val result = CodeSendResult()
            result.status = "codeSendFail"
            liveData.value = result
        }
    }

    private fun setBtnEnable(isEnable: Boolean) {
        // 0.4 alpha is the same dimmed look used for the disabled countdown button.
        mViewBinding.settingBtnDone.alpha = if(isEnable) 1.0f else 0.4f
        mViewBinding.settingBtnDone.isEnabled = isEnable
        mViewBinding.settingBtnDone.isClickable = isEnable
    }

    private fun verifyCodeError(isError: Boolean) {
        // Cancels a pending reset first, so repeated errors restart the two-second timer instead
        // of stacking messages.
        mDelayHandler.removeMessages(VERIFY_DELAY_WHAT)
        // INVISIBLE rather than GONE keeps the layout steady when the message hides.
        mViewBinding.settingTvCodeError.visibility = if (isError) View.VISIBLE else View.INVISIBLE
        if (isError) {
            mDelayHandler.sendEmptyMessageDelayed(VERIFY_DELAY_WHAT, DELAY_TIME.toLong())
            mViewBinding.settingInputCode.setNumberColor(getColor(R.color.setting_create_password_error))
            mViewBinding.settingInputCode.setStrokeColor(getColor(R.color.setting_create_password_error))
        } else {
            mViewBinding.settingInputCode.setNumberColor(getColor(R.color.setting_code_default_color))
            mViewBinding.settingInputCode.setStrokeColor(getColor(R.color.setting_code_top_color))
        }
    }

    /**
     * Hides send-again and fails at once when no code is known. Success needs both less than MIN_5
     * elapsed since mVerifyCodeTime and exact string equality with the typed code; any mismatch
     * shows the error state.
     */
    private fun verifyCode() {
        mViewBinding.settingEmailTvSendAgain.visibility = View.GONE
        if (TextUtils.isEmpty(mVerifyCode)) {
            verifyCodeError(true)
            return
        }

        val code = mViewBinding.settingInputCode.currentCode
        if (SystemClock.uptimeMillis() - mVerifyCodeTime < MIN_5 && mVerifyCode == code) {
            if (KeyboardUtils.isKeyboardShown(this)) {
                KeyboardUtils.hideKeyboard(mViewBinding.settingInputCode)
            }
            val mmkv: MMKV? = PreferenceStore.mmkv
            mmkv?.n("emailCode")

            // Passes isFromThird on so the password change screen knows how this flow was entered.
            val provider: LockProvider? = ServiceLocator.getService(LockProvider::class.java)
            provider?.changePassword(this, true, isFromThird)

            // Stops and detaches the shared handler, resets its counter and drops queued messages,
            // so a later installCountdownView finds no running countdown.
            val loopHandler = LoopHandlerHolder.getInstance().handler
            if (loopHandler != null) {
                loopHandler.isLooping = false
                loopHandler.callback = null
                loopHandler.current = 0
                loopHandler.removeCallbacksAndMessages(null)
            }
            finish()
        } else {
            verifyCodeError(true)
        }
    }

    companion object {
        /**
         * DELAY_TIME is the error display time in ms, COUNT_DOWN_TIMES the number of countdown
         * ticks, and MIN_5 the code lifetime of 300000 ms.
         */
        private const val VERIFY_DELAY_WHAT = 1025
        private const val DELAY_TIME = 2000
        private const val COUNT_DOWN_TIMES = 59
        private const val MIN_5 = 5 * 60 * 1000
    }
}
