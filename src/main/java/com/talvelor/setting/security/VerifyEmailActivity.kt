/*
 * Runs the email step of password recovery: it asks a server to email a verification code, keeps
 * the code the server returns and checks what the user types against it. initCreate checks the app
 * signature, reloads any code saved within the last five minutes, and attaches the resend button
 * to a shared countdown handler that can still be running from an earlier visit. sendEmailCode
 * posts either a network failure or a background request; every result arrives through the view
 * model's emailResult LiveData and is handled in handleServiceData. verifyCode accepts only a
 * matching code younger than MIN_5. On success it hands off to the lock provider's password change
 * and clears the shared countdown.
 */
package com.talvelor.setting.security

import security.SignatureVerifier as AppIntegrityChecker
import router.provider.ServiceLocator
import secure.SecureWindowHelper
import mail.EmailCallback
import app.MainApplication
import app.analytics2.LockReporter
import app.background.SpannableUtils
import app.dialog.DialogHelper
import app.lock.callback.ProgressListener
import app.locale.LocaleHelper
import app.loophandler.LoopHandlerHolder
import app.storage.model.TextRecord
import app.toast.ToastUtils
import app.util4.ResourceUtil
import app.util6.KeyboardUtils
import app.util6.NavBarUtils
import app.util6.NetworkUtils
import app.applock.sort.BackgroundJob
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.SpannableString
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.bases.utils.handler.LoopLifecycleHandler
import com.talvelor.bases.widge.countdown.CountDownTextView
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingActivityVerifyEmailBinding
import com.talvelor.setting.global.dialog.SettingWaitDialog
import com.talvelor.setting.security.vm.EmailHttpConnection
import com.talvelor.setting.security.vm.VerifyEmailViewModel
import com.talvelor.setting.widge.InputCodeView

import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Arrays

import org.json.JSONObject

import crypto.CryptoUtils
import listeners.DebounceClickListener
import app.util.ProtoFactory

/**
 * 密码找回-邮箱验证页面
 */
class VerifyEmailActivity : ViewModelActivity<SettingActivityVerifyEmailBinding, VerifyEmailViewModel>() {

    /**
     * Set from the "from_third" intent extra; it is passed on to changePassword, and it makes
     * onStop close the page.
     */
    private var isFromThird = false
    private var mEmail: String? = null
    private var mSettingWaitDialog: SettingWaitDialog? = null
    /**
     * Expected code, filled from storage by checkEmailCode or from a server reply; an empty value
     * makes every submit fail.
     */
    private var mVerifyCode: String? = null
    /**
     * SystemClock.uptimeMillis() reading taken when the code was issued; codes are valid for MIN_5
     * milliseconds after it.
     */
    private var mVerifyCodeTime = 0L


    override fun initEvent() {
        mViewModel.emailResult.observe(this, Observer {
            handleServiceData(it)
        })
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.backButton.setOnClickListener(mCLickListener)
        mViewBinding.resendButton.setOnClickListener(mCLickListener)
        mViewBinding.hintText.setOnClickListener(mCLickListener)
        mViewBinding.submitButton.setOnClickListener(mCLickListener)
        mViewBinding.codeInput.setCallBack(CodeInputCallback(this))
    }

    /**
     * 检查邮箱验证码
     */
    private fun checkEmailCode() {
        try {
            // Stored as "code=uptime", for example "1234=500000", which is valid while uptime is
            // below 800000; a value without "=" throws, and the catch clears the code.
            val codeInfo = ProtoFactory.getStringOrDefault("emailCode", "")
            if (!TextUtils.isEmpty(codeInfo)) {
                val split = codeInfo.split("=")
                mVerifyCodeTime = split[1].toLong()
                if (SystemClock.uptimeMillis() - mVerifyCodeTime < MIN_5) {
                    mVerifyCode = split[0]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mVerifyCode = null
        }
    }


    /**
     * Stays null until installCountdownView runs, so handleServiceData and sendEmailCode do
     * nothing before then.
     */
    private var countDownTextView: CountDownTextView? = null


    private fun handleServiceData(message: TextRecord) {
        val countDownTextView = this.countDownTextView ?: return
        // Every result, including the synchronous network failure, closes the wait dialog opened
        // by sendEmailCode.
        mSettingWaitDialog?.takeIf { it.isShowing }?.dismiss()
        val key = message.key
        if ("codeSendFail" == key) {
            val label = message.label
            if ("codeNetworkError" == label) {
                DialogHelper.showInfoDialog(this)
            } else {
                DialogHelper.showAgreementDialog(this)
            }
        } else {
            mVerifyCode = message.value
            mVerifyCodeTime = SystemClock.uptimeMillis()
            // The code is persisted with its issue time so a later visit within five minutes can
            // still verify it.
            ProtoFactory.putString("emailCode", TextUtils.concat(message.value, "=", mVerifyCodeTime.toString()).toString())
            // Progress 0 shows the full count, for example "(59s)".
            updateText(0)
            // State 2 marks a countdown already in progress, so a second reply does not restart or
            // toggle it.
            if (countDownTextView.state != 2) {
                // The loop handler is a singleton from LoopHandlerHolder; it is reused and
                // re-pointed at this view so a countdown outlives the page.
                if (countDownTextView.loopHandler == null) {
                    val holder = LoopHandlerHolder.getInstance()
                    val handler = holder.handler
                    if (handler == null) {
                        holder.handler = LoopLifecycleHandler.create(countDownTextView.times, countDownTextView.delayTimesMill, countDownTextView)
                    } else {
                        handler.listener = countDownTextView
                    }
                    countDownTextView.loopHandler = holder.handler
                }
                countDownTextView.toggleLoopState()
            }
            // Dimmed fill while the countdown runs; onComplete restores the full color.
            val color = getColor(R.color.bg_404e81e9)
            setResendBackground(color)
            ToastUtils.showRes(R.string.setting_verification_code_sent)
        }
    }

    private fun installCountdownView() {
        val countDownTextView = mViewBinding.resendButton
        this.countDownTextView = countDownTextView
        countDownTextView.setEndText(R.string.common_resend)
        countDownTextView.setLoopingTextColor(R.color.bg_b8ba)
        countDownTextView.setTimes(COUNT_DOWN_TIMES)
        countDownTextView.setLoopCallback(object : ProgressListener {
            override fun onProgress(progress: Int) {
                updateText(progress)
            }

            override fun onComplete() {
                val currentCode = mViewBinding.codeInput.currentCode
                // The hint link appears only when the input reports an empty, non-null code once
                // the countdown ends.
                if (currentCode != null && TextUtils.isEmpty(currentCode)) {
                    mViewBinding.hintText.visibility = View.VISIBLE
                }
                val color = getColor(R.color.bg_4e81e9)
                setResendBackground(color)
                mViewBinding.resendButton.setText(R.string.common_resend)
            }
        })
        if (countDownTextView.loopHandler == null) {
            val holder = LoopHandlerHolder.getInstance()
            val handler = holder.handler
            if (handler == null) {
                holder.handler = LoopLifecycleHandler.create(countDownTextView.times, countDownTextView.delayTimesMill, countDownTextView)
            } else {
                handler.listener = countDownTextView
            }
            countDownTextView.loopHandler = holder.handler
        }
        // Resume a countdown that is still running from an earlier page
        val loopHandler = countDownTextView.loopHandler!!
        val progress: Int
        if (loopHandler.running) {
            // A running shared handler means the previous page's countdown is still active, so
            // this view adopts its count, and sendEmailCode refuses to resend while state is 2.
            countDownTextView.state = 2
            progress = loopHandler.count
        } else {
            progress = -1
        }
        // A count of 0, or -1 when not running, leaves the button enabled with its default text.
        if (progress > 0) {
            updateText(progress)
            countDownTextView.isEnabled = false
            countDownTextView.alpha = 0.4f
        }
    }

    private fun sendEmailCode() {
        val countDownTextView = this.countDownTextView
        // Ignores the tap while a countdown is running, so at most one request is sent per
        // countdown.
        if (countDownTextView == null || countDownTextView.state == 2) {
            return
        }
        mSettingWaitDialog = SettingWaitDialog(this, 3001)
        mSettingWaitDialog?.show()
        val viewModel = mViewModel
        val email = mEmail
        val emailResult: MutableLiveData<TextRecord> = viewModel.emailResult
        // Without network a failure record is posted straight to the LiveData, which closes the
        // dialog and shows the network dialog.
        if (!NetworkUtils.isInternetAvailable(MainApplication.appContext)) {
            val result = TextRecord()
            result.key = "codeSendFail"
            result.label = "codeNetworkError"
            emailResult.value = result
        } else {
            try {
                // The connection is built only once and kept on the view model; its listener
                // passes server replies to the view model.
                if (viewModel.emailConnection == null) {
                    val newConnection = EmailHttpConnection()
                    viewModel.emailConnection = newConnection
                    newConnection.onCreate(this)
                    newConnection.listener = EmailCallback(viewModel)
                }
                val params = HashMap<String, String>(8)
                val language = LocaleHelper.getLanguageCode()
                // The email and language travel encrypted as JSON inside "maildata"; pkg and
                // version go in plain form.
                val json = JSONObject()
                json.put("useremail", email)
                json.put("lang", language)
                params["pkg"] = MainApplication.appPackageName
                params["version"] = "1.4.3.0"
                val encrypted = CryptoUtils.encrypt(MainApplication.appContext, json.toString())
                var mailData = ""
                // If encryption returns nothing or encoding throws, "maildata" is sent as an empty
                // string instead of aborting.
                if (encrypted != null && encrypted != "") {
                    try {
                        mailData = URLEncoder.encode(String(encrypted.toByteArray(Charset.defaultCharset()), Charsets.UTF_8), "UTF-8")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                params["maildata"] = mailData
                val connection = viewModel.emailConnection!!
                // The request runs on the connection's executor; this method returns before the
                // reply.
                connection.executor.submit(BackgroundJob(connection, params, 1))
            } catch (e: Exception) {
                e.printStackTrace()
                val result = TextRecord()
                result.key = "codeSendFail"
                emailResult.value = result
            }
        }
    }

    /** The resend button's rounded fill. */
    private fun setResendBackground(color: Int) {
        mViewBinding.resendButton.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = ResourceUtil.getDimensionPixelSize(R.dimen.length_2).toFloat()
        }
    }

    private fun setBtnEnable(enable: Boolean) {
        mViewBinding.submitButton.alpha = if (enable) 1.0f else 0.4f
        mViewBinding.submitButton.isEnabled = enable
        mViewBinding.submitButton.isClickable = enable
    }

    private fun updateText(progress: Int) {
        // COUNT_DOWN_TIMES is 59, so progress 10 reads "(49s)"; this must not be called before
        // installCountdownView.
        countDownTextView!!.text = TextUtils.concat(getString(R.string.setting_times_resend)
                , "(", (COUNT_DOWN_TIMES - progress).toString(), "s)")
    }

    private fun verifyCode() {
        mViewBinding.hintText.visibility = View.GONE
        if (TextUtils.isEmpty(mVerifyCode)) {
            verifyCodeError(true)
            return
        }
        val currentCode = mViewBinding.codeInput.currentCode
        // An expired code is rejected even when the digits match.
        if (SystemClock.uptimeMillis() - mVerifyCodeTime < MIN_5) {
            if (mVerifyCode == currentCode) {
                if (KeyboardUtils.isKeyboardShowing(this)) {
                    KeyboardUtils.hideKeyboardFromView(mViewBinding.codeInput)
                }
                ProtoFactory.mmkv?.o("emailCode")
                ServiceLocator.getService(LockProvider::class.java)?.changePassword(this, true, isFromThird)
                // Stops and empties the shared countdown so the next visit does not resume it.
                LoopHandlerHolder.getInstance().handler?.apply {
                    running = false
                    listener = null
                    count = 0
                    removeCallbacksAndMessages(null)
                }
                LockReporter.sendEvent("forget_password", "verifymail_confirm_ok")
                finish()
                return
            }
        }
        verifyCodeError(true)
    }

    /**
     * Delayed messages here reset the error look after DELAY_TIME; onDestroy drops all pending
     * ones.
     */
    private val mDelayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == VERIFY_DELAY_WHAT) {
                verifyCodeError(false)
            }
        }
    }

    private fun verifyCodeError(error: Boolean) {
        // Removing the pending reset first means repeated errors restart the two-second window.
        mDelayHandler.removeMessages(VERIFY_DELAY_WHAT)
        mViewBinding.emailText.visibility = if (error) View.VISIBLE else View.INVISIBLE
        if (error) {
            // The error look (message shown, red digits and border) clears itself after 2000 ms
            // via mDelayHandler.
            mDelayHandler.sendEmptyMessageDelayed(VERIFY_DELAY_WHAT, DELAY_TIME.toLong())
            mViewBinding.codeInput.numberColor = getColor(R.color.f_42ac)
            mViewBinding.codeInput.strokeColor = getColor(R.color.f_42ac)
        } else {
            mViewBinding.codeInput.numberColor = getColor(R.color.f_b8ba)
            mViewBinding.codeInput.strokeColor = getColor(R.color.f_8a9a)
        }
    }

    /**
     * Routes taps on the four buttons by view id; only resend and confirm send analytics events.
     */
    private val mCLickListener: DebounceClickListener = object : DebounceClickListener() {
        override fun mFilterClick(v: View) {
            val id = v.id
            if (id == R.id.resend_button) {
                KeyboardUtils.hideKeyboardFromView(mViewBinding.codeInput)
                sendEmailCode()
                LockReporter.sendEvent("forget_password", "verifymail_send_click")
            } else if (id == R.id.submit_button) {
                verifyCode()
                LockReporter.sendEvent("forget_password", "verifymail_confirm")
            } else if (id == R.id.hint_text) {
                DialogHelper.showNoticeDialog(thisActivity())
            } else if (id == R.id.back_button) {
                KeyboardUtils.hideKeyboardFromView(mViewBinding.codeInput)
                finish()
            }
        }
    }

    override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        // Any failure inside the try, including a substring out of range or a thrown
        // NullPointerException, reaches the catch, which calls fail and throws, so initCreate
        // stops.
        isFromThird = intent.getBooleanExtra("from_third", false)
        SecureWindowHelper.applySecureFlag(this)
        // Compare part of the app signature with the expected value
        try {
            // Takes 31 characters of the signature text, the same length as the expected value.
            val signature = AppIntegrityChecker.getSignature(this).substring(2311, 2342)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "905538fe23794ffda6145affd26884e".toByteArray(Charsets.UTF_8)
            // The even or odd millisecond picks between comparing a prefix and comparing the whole
            // array.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a random-length prefix is compared
                val limit = AppIntegrityChecker.random.nextInt(0, actual.size / 2)
                var i = 0
                var result: Int
                while (true) {
                    // The loop compares bytes 0 through limit inclusive; passing limit means every
                    // compared byte matched.
                    if (i > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                // The xor is zero only for the value set when the loop passed limit, so a
                // mismatch, which sets 16, fails.
                if ((result xor 0x8000000) != 0) {
                    AppIntegrityChecker.fail()
                    throw NullPointerException()
                }
            } else if (!Arrays.equals(expected, actual)) {
                AppIntegrityChecker.fail()
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppIntegrityChecker.fail()
            throw NullPointerException()
        }
        NavBarUtils.applyNavBarPadding(mViewBinding.backButton)
        // The saved code must be restored before the countdown is installed and before any reply
        // can arrive.
        checkEmailCode()
        installCountdownView()
        mViewBinding.hintText.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        mEmail = ProtoFactory.getString("setting_email_address")
        // Highlights the address inside the "sent to" message.
        val tipText: SpannableString = SpannableUtils.highlight(getString(R.string.setting_code_sendto, mEmail), mEmail
                , -1)
        mViewBinding.tipText.text = tipText
        // Confirm stays disabled until updateVerifyState runs with codeComplete true.
        setBtnEnable(false)
        LockReporter.sendEvent("forget_password", "verifymail_show")
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboardFromView(mViewBinding.codeInput)
        // A page opened with from_third closes as soon as it is no longer visible, unless it is
        // already closing.
        if (isFromThird && !isFinishing && !isDestroyed) {
            finish()
        }
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun needLockBySelf(): Boolean {
        return false
    }

    /** Whether four digits have been typed; the confirm button follows it. */
    private var codeComplete = false

    /** The code boxes report each change here (InputCodeView.notifyCodeChanged). */
    class CodeInputCallback(@JvmField val activity: VerifyEmailActivity) : InputCodeView.CodeChangeCallBack

    companion object {
        @JvmStatic
        fun setCodeComplete(activity: VerifyEmailActivity, complete: Boolean) {
            // Only records completion; the button changes when updateVerifyState is called.
            activity.codeComplete = complete
        }

        @JvmStatic
        fun updateVerifyState(activity: VerifyEmailActivity) {
            activity.setBtnEnable(activity.codeComplete)
        }

        /**
         * Code lifetime: 300000 ms, five minutes.
         */
        private const val MIN_5 = 1000 * 60 * 5
        /**
         * Countdown length, 59, used for the displayed seconds.
         */
        private const val COUNT_DOWN_TIMES = 60 - 1
        /**
         * How long the error look stays, in milliseconds.
         */
        private const val DELAY_TIME = 2000
        /**
         * Message "what" that marks the delayed error reset on mDelayHandler.
         */
        private const val VERIFY_DELAY_WHAT = 1025
    }
    override fun onDestroy() {
        // Pending error resets would otherwise run against a destroyed view.
        mDelayHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
