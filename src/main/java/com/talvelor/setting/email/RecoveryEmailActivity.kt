/*
 * Runs a two-step recovery-email screen. The user types an address and submits it once to pass a
 * format check. The user then enters the same address again, and only then is it stored under
 * "setting_email_address" and the activity finishes with RESULT_OK. Before any view setup,
 * initCreate compares fixed slices of a signature string and a checksum string with expected
 * values, and calls the matching fail() on a mismatch or an exception. The flags awaitingConfirm
 * and pendingEmail carry state between the click handler, setConfirmMode and onBackPressed.
 * onActivityResult writes an account name picked in the system chooser into the input field.
 */
package com.talvelor.setting.email

import Eb.KeyboardUtils
import Eb.ViewStyleUtils
import Vb.SignatureChecker
import Xb.ApkIntegrityChecker
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingActivityRecoverEmailBinding
import n.PreferenceStore
import n9.Analytics
import q9.HtmlUtils
import r9.DebouncedClickListener
import sb.EmailTextWatcher
import vd.CharsetHolder

class RecoveryEmailActivity: BaseActivity<SettingActivityRecoverEmailBinding>(){

    /**
     * True from a valid first submit until a matching second submit or a back press. It picks
     * which branch the submit click takes and whether back leaves the screen.
     */
    private var awaitingConfirm = false
    /**
     * Trimmed address accepted on the first submit. The second entry must equal it exactly to be
     * saved, and step 1 puts it back into the field when the user backs out.
     */
    private var pendingEmail: String? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        // Taking currentTimeMillis modulo 2 picks, for each of the two checks below, between a
        // partial prefix comparison and a full contentEquals comparison.
        val checkModulus = 2L
        // Compare a slice of the signature string with the expected value;
        // on even timestamps only a random-length prefix is compared.
        try {
            // substring(2297, 2328) yields 31 characters, the length of the expected literal. A
            // source shorter than 2328 characters throws, and the catch then fails as well.
            val signature = SignatureChecker.readSignature(this).substring(2297, 2328)
            val actual = signature.toByteArray(CharsetHolder.charset)
            val expected = "f84cd1fe978510905538fe23794ffda".toByteArray(CharsetHolder.charset)
            if (System.currentTimeMillis() % checkModulus == 0L) {
                // With 31 bytes, nextInt(0, 15) gives a limit from 0 to 14. The loop compares
                // bytes 0..limit, which is between 1 and 15 bytes.
                val limit = SignatureChecker.random.nextInt(0, actual.size / 2)
                var index = 0
                var matchResult = 0
                while (true) {
                    if (index > limit) {
                        // Passing the limit without a mismatch stores this sentinel as success. A
                        // mismatch stores 16 instead.
                        matchResult = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        matchResult = 16
                        break
                    }
                    index++
                }
                // The xor is zero only for the sentinel, so a stored 16 leads to fail().
                if ((matchResult xor 0x8000000) != 0) {
                    SignatureChecker.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        try {
            // Same procedure as the signature check, applied to characters 497..527 of the
            // checksum string and failing through ApkIntegrityChecker.
            val checksum = ApkIntegrityChecker.readChecksum(this).substring(497, 528)
            val actual = checksum.toByteArray(CharsetHolder.charset)
            val expected = "d4d6f756e7461696e20566965773114".toByteArray(CharsetHolder.charset)
            if (System.currentTimeMillis() % checkModulus == 0L) {
                val limit = ApkIntegrityChecker.random.nextInt(0, actual.size / 2)
                var index = 0
                var matchResult = 0
                while (true) {
                    if (index > limit) {
                        matchResult = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        matchResult = 16
                        break
                    }
                    index++
                }
                if ((matchResult xor 0x8000000) != 0) {
                    ApkIntegrityChecker.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                ApkIntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApkIntegrityChecker.fail()
        }
        ViewStyleUtils.checkBackLight(mViewBinding.c)
        // The submit button starts enabled only if the trimmed field text is non-empty.
        updateSubmitButton(getEmailInput())
        mViewBinding.b.addTextChangedListener(EmailTextWatcher(this))
        val email = resources.getString(R.string.setting_recovery_email)
        // Builds the HTML-formatted prompt for h from the recovery-email string.
        // setConfirmMode(false) rebuilds the same text when returning to step 1.
        val result = HtmlUtils.formatHtml(
            this,
            2131166018,
            email
        )
        mViewBinding.h.text = result
        // Assigning flags replaces any earlier paint flags with just underline plus anti-aliasing.
        mViewBinding.g.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // The keyboard request runs 100 ms after creation rather than immediately.
        mViewBinding.b.postDelayed({ KeyboardUtils.showKeyboard(mViewBinding.b) }, 100)

    }

    override fun initEvent() {
        super.initEvent()
        // One debounced listener serves all four views and dispatches by view id.
        mViewBinding.e.setOnClickListener(clickListener)
        mViewBinding.g.setOnClickListener(clickListener)
        mViewBinding.d.setOnClickListener(clickListener)
        mViewBinding.c.setOnClickListener(clickListener)
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    private val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun mFilterClick(v: View) {
            when (v.id) {
                R.id.iv_back -> onBackPressed()
                R.id.tv_autofill -> {
                    Analytics.trackEvent("email_recovery_set", "recoverymail_auto_click")
                    // Offers only Google and legacy IMAP account types. Request code 1 routes the
                    // chosen name through onActivityResult into the field.
                    val intent = AccountManager.newChooseAccountIntent(
                        null, null,
                        arrayOf("com.google", "com.google.android.legacyimap"),
                        null, null, null, null
                    )
                    startActivityForResult(intent, 1)
                }
                R.id.iv_clear -> {
                    // Empties the field and hides d, without touching the confirm state.
                    mViewBinding.b.setText("")
                    mViewBinding.d.visibility = View.GONE
                }

                // 第一次点击 Set Email：格式校验通过 → 切到"confirm"模式
                R.id.tv_set_email -> {
                    // Input is trimmed, so surrounding spaces affect neither the format check nor
                    // the comparison with pendingEmail.
                    val input = getEmailInput()
                    if (awaitingConfirm) {
                        // 已处于确认模式：第二次点击，对比输入和已保存值
                        if (Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                            if (input == pendingEmail) {
                                // 一致：保存并返回
                                Analytics.trackEvent("email_recovery_set", "recoverymail_confirm_click")
                                Analytics.trackEvent("email_recovery_set", "recoverymail_confirm_ok")
                                PreferenceStore.putString("setting_email_address", input)
                                KeyboardUtils.hideKeyboard(mViewBinding.b)
                                setResult(RESULT_OK)
                                finish()
                            } else {
                                // 不一致：显示错误提示，2s 后隐藏，保持当前输入框内容
                                mViewBinding.f.visibility = View.VISIBLE
                                mViewBinding.f.text = getString(R.string.setting_confirm_mismatch)
                                // The message hides after 2000 ms, while the second entry stays in
                                // the field for editing.
                                mViewBinding.f.postDelayed({ mViewBinding.f.visibility = View.GONE }, 2000)
                            }
                        } else {
                            // Unlike the mismatch message, this error has no timer. It stays until
                            // a valid first submit or a return to step 1 hides f.
                            mViewBinding.f.visibility = View.VISIBLE
                            mViewBinding.f.text = getString(R.string.setting_invalid_email)
                        }
                    } else {
                        // 第一次点击：验证格式
                        if (Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                            mViewBinding.f.visibility = View.GONE
                            // pendingEmail is set before the field is cleared, so the address
                            // survives for the later comparison and for a back press.
                            awaitingConfirm = true
                            pendingEmail = input
                            mViewBinding.b.setText("") // 清空，准备再次输入
                            setConfirmMode(true)
                            Analytics.trackEvent("email_recovery_set", "recoverymail_next_click")
                            Analytics.trackEvent("email_recovery_set", "recoverymail_confirm_show")
                        } else {
                            mViewBinding.f.text = getString(R.string.setting_invalid_email)
                            mViewBinding.f.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun getEmailInput():String{
        // An absent text yields "", so callers never receive null.
        val input = mViewBinding.b.text?.toString()?.trim()?:""
        return input
    }
    private fun updateSubmitButton(input: String?) {
        // Any non-empty string enables the button at full opacity. An empty or null input disables
        // it at half opacity.
        if (!TextUtils.isEmpty(input)) {
            mViewBinding.e.isEnabled = true
            mViewBinding.e.alpha = 1.0f
        } else {
            mViewBinding.e.isEnabled = false
            mViewBinding.e.alpha = 0.5f
        }
    }
    private fun setConfirmMode(confirming: Boolean) {
        if (confirming) {
            // clear input & go to step 2
            mViewBinding.b.setText("")
            // In confirm mode the account chooser opens as well, so a picked name can fill the
            // second entry through onActivityResult.
            val intent = AccountManager.newChooseAccountIntent(
                null, null,
                arrayOf("com.google", "com.google.android.legacyimap"),
                null, null, null, null
            )
            startActivityForResult(intent, 1)
            val confirmText = getString(R.string.setting_confirm_email)
            val spannable = SpannableString(confirmText)
            val start = 0
            val end = confirmText.length
            // Colours the whole confirm prompt white, from index 0 to its length.
            spannable.setSpan(
                ForegroundColorSpan(Color.WHITE),
                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mViewBinding.h.text=spannable
            // The submit button reads OK during confirmation and goes back to the set-email label
            // in step 1.
            mViewBinding.e.text = getString(R.string.setting_ok)
        } else {
            // go back to step 1
            mViewBinding.b.setText(pendingEmail)
            mViewBinding.b.setSelection(getEmailInput().length)
            KeyboardUtils.showKeyboard(mViewBinding.b)
            val email = resources.getString(R.string.setting_recovery_email)
            val result = HtmlUtils.formatHtml(
                this,
                2131166018,
                email
            )
            mViewBinding.h.text=result
            mViewBinding.f.visibility = View.GONE
            mViewBinding.e.text = getString(R.string.set_email)
        }
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
        // During confirmation, back returns to the first entry instead of closing. awaitingConfirm
        // is cleared before setConfirmMode(false) runs, so a second back leaves the screen.
        if (awaitingConfirm) {
            awaitingConfirm = false
            setConfirmMode(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A cancelled chooser, another result code or missing data leaves the field
                // unchanged.
                data ?: return
                val accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                mViewBinding.b.setText(accountName)
                // Puts the cursor after the inserted account name.
                mViewBinding.b.setSelection(getEmailInput().length)
            }
        }
    }
}
