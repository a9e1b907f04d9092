/*
 * Runs a two-step entry for an email address that is saved under the preference key
 * "intruder_receive_email_address". A valid first entry is kept in pendingEmail, awaitingVerify is
 * set, the field is cleared and an account chooser is launched. The second entry must be valid and
 * equal pendingEmail before it is stored, an event is reported and the screen finishes with
 * RESULT_OK. Back in the verify step returns to the first entry, and a picked account name fills
 * the input in either step.
 */
package com.talvelor.applock.intruder

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics2.LockReporter
import app.util.ProtoFactory as Prefs
import app.intruder2.EmailTextWatcher
import app.util2.TextStyles
import app.util4.ResourceUtil
import app.util6.KeyboardUtils
import app.util6.NavBarUtils
import com.talvelor.applock.databinding.LockActivityIntruderEmailSetBinding
import com.talvelor.bases.component.activitys.BaseActivity
import listeners.DebounceClickListener

class IntruderEmailSetActivity : BaseActivity<LockActivityIntruderEmailSetBinding>() {

    /**
     * One instance is shared by all four clickable views, and mFilterClick dispatches on the view
     * id.
     */
    val clickListener = ClickListener()
    /**
     * True while the second, confirming entry is expected; onBackPressed and the submit branch
     * both read it.
     */
    var awaitingVerify = false
    /**
     * Trimmed, pattern-valid first entry; null until a first submit succeeds.
     */
    var pendingEmail: String? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        NavBarUtils.fitSystemBar(mViewBinding.iconFirst)
        updateSubmitState(getInputEmail())
        mViewBinding.emailInput.addTextChangedListener(EmailTextWatcher(this))
        val str: String = ResourceUtil.getStringRes(2131820951)
        mViewBinding.textSecond.text = TextStyles.styleBoldTagsWithOptions(this, str, false, 2131165375)
        mViewBinding.titleText.paint.flags = 9
        // The keyboard is requested 150 ms later on the input's queue instead of directly inside
        // initCreate.
        mViewBinding.emailInput.postDelayed({ KeyboardUtils.showKeyboard(mViewBinding.emailInput) }, 150)
    }

    override fun isStatusLightMode(): Boolean = false

    override fun fitImmersiveBySelf(): Boolean = true

    override fun initListener() {
        super.initListener()
        mViewBinding.saveButton.setOnClickListener(clickListener)
        mViewBinding.titleText.setOnClickListener(clickListener)
        mViewBinding.iconSecond.setOnClickListener(clickListener)
        mViewBinding.iconFirst.setOnClickListener(clickListener)
        // The launcher is assigned here, so the null-safe launch calls in switchMode and the click
        // listener do nothing until initListener has run.
        accountPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onAccountPicked(this, result) }
    }

    var accountPicker: ActivityResultLauncher<Intent>? = null

    override fun onDestroy() {
        // Unregisters the launcher created in initListener; the null-safe call covers the case
        // where it was never assigned.
        accountPicker?.unregister()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // In the verify step, back leaves the screen open, clears the flag and restores
        // pendingEmail into the field.
        if (awaitingVerify) {
            awaitingVerify = false
            switchMode(false)
        } else {
            super.onBackPressed()
        }
    }

    fun getInputEmail(): String {
        // A null editable gives "", which updateSubmitState treats as empty.
        val editable = mViewBinding.emailInput.text ?: return ""
        return editable.toString().trim { it <= ' ' }
    }

    fun updateSubmitState(input: String) {
        // Only emptiness is checked here; the address format is checked on submit.
        if (!TextUtils.isEmpty(input)) {
            mViewBinding.saveButton.isEnabled = true
            mViewBinding.saveButton.setTextColor(ResourceUtil.getColorRes(2131166072))
        } else {
            mViewBinding.saveButton.isEnabled = false
            mViewBinding.saveButton.setTextColor(ResourceUtil.getColorRes(2131165342))
        }
    }

    // verify = true: ask for the address a second time to confirm it; false: back to the first entry
    fun switchMode(verify: Boolean) {
        if (verify) {
            mViewBinding.emailInput.setText("")
            // Restricts the chooser to the two listed account types.
            val pickIntent = AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google", "com.google.android.legacyimap"), null, null, null, null)
            accountPicker?.launch(pickIntent)
            val descStr: String = ResourceUtil.getStringRes(2131821770)
            val spannable = SpannableString(descStr)
            spannable.setSpan(ForegroundColorSpan(ResourceUtil.getColorRes(2131165375)), 0, descStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            mViewBinding.textSecond.text = spannable
            mViewBinding.saveButton.text = ResourceUtil.getStringRes(2131820814)
        } else {
            mViewBinding.emailInput.setText(pendingEmail)
            // Places the cursor at the end of the trimmed text; pendingEmail is already trimmed,
            // so this is the full length.
            mViewBinding.emailInput.setSelection(getInputEmail().length)
            KeyboardUtils.showKeyboard(mViewBinding.emailInput)
            val receiveStr: String = ResourceUtil.getStringRes(2131821773)
            mViewBinding.textSecond.text = TextStyles.styleBoldTagsWithOptions(this, receiveStr, false, 2131165375)
            mViewBinding.textFirst.visibility = View.GONE
            mViewBinding.saveButton.text = ResourceUtil.getStringRes(2131821704)
        }
    }

    inner class ClickListener : DebounceClickListener() {
        override fun mFilterClick(v: View) {
            when (v.id) {
                2131297706 -> {
                    val chooseIntent = AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google", "com.google.android.legacyimap"), null, null, null, null)
                    accountPicker?.launch(chooseIntent)
                }

                2131296819 -> {
                    mViewBinding.emailInput.setText("")
                    mViewBinding.iconSecond.visibility = View.GONE
                }

                2131297659 -> {
                    val email: String = getInputEmail()
                    if (awaitingVerify) {
                        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            // the confirmation has to match the first entry before it is saved
                            if (email == pendingEmail) {
                                val prev: String? = Prefs.getString("intruder_receive_email_address")
                                Prefs.putString("intruder_receive_email_address", email)
                                // An event is reported only when the saved value changes; on a
                                // first save prev is null, so any address counts as a change.
                                if (email != prev) LockReporter.sendEvent("unlock_attempts", "info_receiver_ok")
                                KeyboardUtils.hideKeyboardFromView(mViewBinding.emailInput)
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                mViewBinding.textFirst.visibility = View.VISIBLE
                                mViewBinding.textFirst.text = ResourceUtil.getStringRes(2131821771)
                                // After 2000 ms switchMode(true) clears the field and reopens the
                                // chooser. awaitingVerify stays true, so the next submit is
                                // compared with pendingEmail again.
                                mViewBinding.textFirst.postDelayed(Runnable { switchMode(true) }, 2000)
                            }
                        } else {
                            // An invalid confirmation only shows the error; the entry is not
                            // cleared and the step does not change.
                            mViewBinding.textFirst.visibility = View.VISIBLE
                            mViewBinding.textFirst.text = ResourceUtil.getStringRes(2131820928)
                        }
                    } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        mViewBinding.textFirst.visibility = View.GONE
                        // The flag is set before switchMode(true) so that the next submit takes
                        // the confirmation branch.
                        awaitingVerify = true
                        pendingEmail = email
                        mViewBinding.emailInput.setText("")
                        switchMode(true)
                    } else {
                        mViewBinding.textFirst.text = ResourceUtil.getStringRes(2131820928)
                        mViewBinding.textFirst.visibility = View.VISIBLE
                    }
                }

                // Goes through onBackPressed, so this view follows the same verify-step logic as
                // the system back action.
                2131296800 -> onBackPressed()
            }
        }
    }

    companion object {

        @JvmStatic
        fun onAccountPicked(activity: IntruderEmailSetActivity, result: ActivityResult?) {
            // A null or cancelled result leaves the input unchanged.
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                val account = result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                activity.mViewBinding.emailInput.setText(account)
                // The cursor is placed at the end of the trimmed account name; when the name extra
                // is missing, the field is emptied.
                activity.mViewBinding.emailInput.setSelection(activity.getInputEmail().length)
            }
        }
    }
}
