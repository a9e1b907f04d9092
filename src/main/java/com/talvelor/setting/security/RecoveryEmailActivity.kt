/*
 * Has the user enter a recovery email twice, once to enter it and once to confirm it. The address
 * is stored under setting_email_address only when both entries match. On creation the screen sets
 * the secure window flag and checks the app signature, calling SecurityGuard.fail on a mismatch or
 * on any exception. It also attaches RecoveryEmailWatcher to the input. The confirmStep flag
 * splits submit into two phases: the first valid entry is kept in recoveryEmail and the field is
 * cleared, and the second entry must equal it. onBackPressed leaves the confirm phase before
 * leaving the screen. onActivityResult fills the field from the account picker, which is opened
 * with request code 1.
 */
package com.talvelor.setting.security

import app.analytics2.LockReporter
import android.accounts.AccountManager
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import text.regex.CharsetHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingActivityRecoverEmailBinding
import com.talvelor.setting.settings.SettingsPasswordActivity
import security.SignatureVerifier as SecurityGuard
import secure.SecureWindowHelper
import listeners.DebounceClickListener
import app.util.ProtoFactory as MmkvUtils
import app.util2.TextStyles
import app.util6.KeyboardUtils
import app.util6.NavBarUtils
import app.security.RecoveryEmailWatcher
import java.util.Arrays

open class RecoveryEmailActivity : BaseActivity<SettingActivityRecoverEmailBinding>() {

    /**
     * Holds the first validated entry for the confirm comparison; it is put back into the field
     * when the user backs out of confirm mode.
     */
    private var recoveryEmail: String? = null
    /**
     * false means the first-entry phase and true the confirm phase. It is set by a valid first
     * submit and cleared by onBackPressed.
     */
    private var confirmStep = false
    /**
     * Read from extra_come_from. 0, the default, tags analytics as set and opens
     * SettingsPasswordActivity after saving. 1 only finishes. Any other value is tagged scan but
     * still opens SettingsPasswordActivity.
     */
    private var comeFrom = 0

    companion object {
        @JvmField
        val defaultMode = 0
    }

    final override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    final override fun initCreate(bundle: Bundle?) {
        SecureWindowHelper.applySecureFlag(this)
        // Integrity check: compare part of the check string with the expected value, abort on mismatch
        try {
            // Takes a fixed 31-character slice of the signature and the expected constant as bytes
            // in the same charset. A signature shorter than the end index throws, and the catch
            // turns that into a failure.
            val checkString = SecurityGuard.getSignature(this).substring(2261, 2292).toByteArray(CharsetHolder.charset)
            val signMd5Bytes = "9577d2afcfbe2e94704680b7ba733a6".toByteArray(CharsetHolder.charset)
            // Chooses between two checks by clock parity. An even millisecond compares only a
            // random-length prefix, and an odd one compares the whole arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                // limit lies in [0, size/2) and the loop compares indices 0 through limit
                // inclusive. For example, with 31 bytes size/2 is 15, so limit is at most 14 and
                // at most 15 bytes are compared.
                val limit = SecurityGuard.random.nextInt(0, checkString.size / 2)
                var flag = 0
                var i = 0
                while (true) {
                    // Matching every index up to limit sets flag to 0x8000000, which the xor below
                    // reduces to 0, so nothing fails. A mismatch sets 16, which xors to a nonzero
                    // value and triggers the failure.
                    if (i > limit) {
                        flag = 0x8000000
                        break
                    }
                    if (checkString[i] != signMd5Bytes[i]) {
                        flag = 16
                        break
                    }
                    i++
                }
                if ((flag xor 0x8000000) != 0) {
                    SecurityGuard.fail()
                }
            } else if (!Arrays.equals(signMd5Bytes, checkString)) {
                SecurityGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception in the check, including index or charset errors, also ends in failure.
            SecurityGuard.fail()
        }
        NavBarUtils.bindNavBar((mViewBinding as SettingActivityRecoverEmailBinding).clearButton)
        intent?.let {
            comeFrom = it.getIntExtra("extra_come_from", 0)
        }
        // Sets the submit button's state from the field's current text before the watcher is
        // attached.
        updateNextButtonState(getEmailText())
        (mViewBinding as SettingActivityRecoverEmailBinding).emailInput.addTextChangedListener(RecoveryEmailWatcher(this))
        val text = resources.getString(R.string.extra_reset_code_is_invalid_2)
        (mViewBinding as SettingActivityRecoverEmailBinding).errorText.text =
            TextStyles.styleBoldTagsWithOptions(this, text, false, R.color.security_unset_hint_text_color)
        (mViewBinding as SettingActivityRecoverEmailBinding).hintText.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        (mViewBinding as SettingActivityRecoverEmailBinding).emailInput.postDelayed({
            KeyboardUtils.showKeyboard((mViewBinding as SettingActivityRecoverEmailBinding).emailInput)
        }, 100L)
        // The event suffix is set only when comeFrom is 0 and scan for every other value.
        LockReporter.sendEvent("email_recovery_set", "recoverymail_set_show_" + if (comeFrom == 0) "set" else "scan")
    }

    final override fun initEvent() {
        super.initEvent()
        (mViewBinding as SettingActivityRecoverEmailBinding).submitButton.setOnClickListener(clickListener)
        (mViewBinding as SettingActivityRecoverEmailBinding).hintText.setOnClickListener(clickListener)
        (mViewBinding as SettingActivityRecoverEmailBinding).visibilityButton.setOnClickListener(clickListener)
        (mViewBinding as SettingActivityRecoverEmailBinding).clearButton.setOnClickListener(clickListener)
    }

    private val clickListener = object : DebounceClickListener() {
        override fun mFilterClick(v: View?) {
            // v!! throws if a null view ever arrives. The visibilityButton branch empties the
            // field and hides that button with 8, which is View.GONE, while 0 elsewhere is
            // View.VISIBLE.
            when (v!!.id) {
                (mViewBinding as SettingActivityRecoverEmailBinding).visibilityButton.id -> {
                    (mViewBinding as SettingActivityRecoverEmailBinding).emailInput.setText("")
                    (mViewBinding as SettingActivityRecoverEmailBinding).visibilityButton.visibility = 8
                }

                (mViewBinding as SettingActivityRecoverEmailBinding).clearButton.id -> {
                    // Hides the keyboard and then goes through onBackPressed, so in confirm mode
                    // this returns to the first entry instead of closing the screen.
                    KeyboardUtils.hideKeyboardFromView((mViewBinding as SettingActivityRecoverEmailBinding).emailInput)
                    onBackPressed()
                }

                (mViewBinding as SettingActivityRecoverEmailBinding).hintText.id -> {
                    LockReporter.sendEvent("email_recovery_set", "recoverymail_auto_click")
                    // Request code 1 is the code onActivityResult handles. The picker is limited
                    // to the two listed account types.
                    startActivityForResult(
                        AccountManager.newChooseAccountIntent(
                            null,
                            null,
                            arrayOf("com.google", "com.google.android.legacyimap"),
                            null,
                            null,
                            null,
                            null
                        ), 1
                    )
                }

                R.id.submit_button -> {
                    val email = getEmailText()
                    // In confirm mode the entry must be a valid address equal to recoveryEmail. A
                    // valid but different entry shows the invalid message, which hides after 2 s.
                    // An invalid entry shows security_question_not_empty, which has no timeout.
                    if (confirmStep) {
                        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            if (email == recoveryEmail) {
                                LockReporter.sendEvent("email_recovery_set", "recoverymail_confirm_click")
                                LockReporter.sendEvent(
                                    "email_recovery_set",
                                    "recoverymail_confirm_ok_" + if (comeFrom == 0) "set" else "scan"
                                )
                                // This is the only place the address is saved;
                                // FindPasswordTypeActivity reads the same key to show the set
                                // state.
                                MmkvUtils.putString("setting_email_address", email)
                                KeyboardUtils.hideKeyboardFromView((mViewBinding as SettingActivityRecoverEmailBinding).emailInput)
                                if (comeFrom == 1) {
                                    finish()
                                } else {
                                    // Notifies recovery_methods_changed listeners before opening
                                    // SettingsPasswordActivity; this activity itself is not
                                    // finished on this path.
                                    LiveEventBus.get<Any>("recovery_methods_changed").post(true)
                                    val intent = Intent(thisActivity(), SettingsPasswordActivity::class.java)
                                    val mmkv = MmkvUtils.mmkv
                                    // A missing flag, or a null mmkv, reads as true. The first
                                    // save therefore sends extra_first_set_email and writes false,
                                    // and later saves send extra_set_recovery_password_success. If
                                    // mmkv is null the flag is never written, so every save takes
                                    // the first-time branch.
                                    if (mmkv?.decodeBool("first_set_recovery_email", true) ?: true) {
                                        MmkvUtils.mmkv?.encode("first_set_recovery_email", false)
                                        intent.putExtra("extra_first_set_email", true)
                                    } else {
                                        intent.putExtra("extra_set_recovery_password_success", true)
                                    }
                                    startActivity(intent)
                                }
                            } else {
                                (mViewBinding as SettingActivityRecoverEmailBinding).titleText.visibility = 0
                                (mViewBinding as SettingActivityRecoverEmailBinding).titleText.text =
                                    getString(R.string.extra_reset_code_is_invalid)
                                (mViewBinding as SettingActivityRecoverEmailBinding).titleText.postDelayed(object : Runnable {
                                    // Hides the mismatch message 2000 ms after it was shown.
                                    override fun run() {
                                        (mViewBinding as SettingActivityRecoverEmailBinding).titleText.visibility = 8
                                    }
                                }, 2000L)
                            }
                        } else {
                            (mViewBinding as SettingActivityRecoverEmailBinding).titleText.visibility = 0
                            (mViewBinding as SettingActivityRecoverEmailBinding).titleText.text =
                                getString(R.string.security_question_not_empty)
                        }
                    } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        (mViewBinding as SettingActivityRecoverEmailBinding).titleText.visibility = 8
                        // In the first phase a valid entry is stored, the field is cleared and the
                        // screen switches to confirm mode. An invalid entry only shows the error
                        // text.
                        confirmStep = true
                        recoveryEmail = email
                        (mViewBinding as SettingActivityRecoverEmailBinding).emailInput.setText("")
                        // switchConfirmMode(true) also reopens the account picker, so a picked
                        // account can fill the confirmation field.
                        switchConfirmMode(true)
                        LockReporter.sendEvent("email_recovery_set", "recoverymail_next_click")
                        LockReporter.sendEvent("email_recovery_set", "recoverymail_confirm_show")
                    } else {
                        (mViewBinding as SettingActivityRecoverEmailBinding).titleText.text =
                            getString(R.string.security_question_not_empty)
                        (mViewBinding as SettingActivityRecoverEmailBinding).titleText.visibility = 0
                    }
                }
            }
        }
    }

    private fun getEmailText(): String {
        // Returns the trimmed text and never null, so leading and trailing spaces affect neither
        // validation nor comparison; a null Editable gives an empty string.
        return (mViewBinding as SettingActivityRecoverEmailBinding).emailInput.text?.toString()?.trim() ?: ""
    }

    /**
     * Enables submit only for non-empty text and dims it to half alpha otherwise; null counts as
     * empty. The check uses the text as passed in, untrimmed, so whitespace-only input still
     * enables the button.
     */
    fun updateNextButtonState(text: String?) {
        if (TextUtils.isEmpty(text)) {
            (mViewBinding as SettingActivityRecoverEmailBinding).submitButton.isEnabled = false
            (mViewBinding as SettingActivityRecoverEmailBinding).submitButton.alpha = 0.5f
        } else {
            (mViewBinding as SettingActivityRecoverEmailBinding).submitButton.isEnabled = true
            (mViewBinding as SettingActivityRecoverEmailBinding).submitButton.alpha = 1f
        }
    }

    private fun switchConfirmMode(isConfirm: Boolean) {
        if (isConfirm) {
            (mViewBinding as SettingActivityRecoverEmailBinding).emailInput.setText("")
            // Entering confirm mode opens the account picker again; its result fills the field
            // through onActivityResult.
            startActivityForResult(
                AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    arrayOf("com.google", "com.google.android.legacyimap"),
                    null,
                    null,
                    null,
                    null
                ), 1
            )
            val spannable = SpannableString(getString(R.string.repeat_reset_code))
            // -1 is the colour 0xFFFFFFFF, opaque white, applied over the whole string. 34 is
            // Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
            spannable.setSpan(ForegroundColorSpan(-1), 0, getString(R.string.repeat_reset_code).length, 34)
            (mViewBinding as SettingActivityRecoverEmailBinding).errorText.text = spannable
            (mViewBinding as SettingActivityRecoverEmailBinding).submitButton.text = getString(R.string.lock_setting_security_submit)
            // Returning here skips the restore path below, which applies only when leaving confirm
            // mode.
            return
        }
        (mViewBinding as SettingActivityRecoverEmailBinding).emailInput.setText(recoveryEmail)
        (mViewBinding as SettingActivityRecoverEmailBinding).emailInput.setSelection(getEmailText().length)
        // At this point the first entry is back in the field with the cursor at its end, and the
        // keyboard opens so the user can edit it.
        KeyboardUtils.showKeyboard((mViewBinding as SettingActivityRecoverEmailBinding).emailInput)
        val text = resources.getString(R.string.extra_reset_code_is_invalid_2)
        (mViewBinding as SettingActivityRecoverEmailBinding).errorText.text =
            TextStyles.styleBoldTagsWithOptions(this, text, false, R.color.security_unset_hint_text_color)
        (mViewBinding as SettingActivityRecoverEmailBinding).titleText.visibility = 8
        (mViewBinding as SettingActivityRecoverEmailBinding).submitButton.text = getString(R.string.security_question_check_answers)
    }

    final override fun onBackPressed() {
        // In confirm mode, Back returns to the first entry and keeps the screen open; only from
        // the first phase does it close the activity.
        if (confirmStep) {
            confirmStep = false
            switchConfirmMode(false)
        } else {
            super.onBackPressed()
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. A cancelled picker, another request code or null data leaves
        // the field untouched.
        if (requestCode == 1 && resultCode == -1) {
            if (data == null) {
                return
            }
            // authAccount is the account name extra; a missing value sets null text, which leaves
            // the field empty.
            val email = data.getStringExtra("authAccount")
            (mViewBinding as SettingActivityRecoverEmailBinding).emailInput.setText(email)
            (mViewBinding as SettingActivityRecoverEmailBinding).emailInput.setSelection(getEmailText().length)
        }
    }

    final override fun isStatusLightMode(): Boolean = false
}
