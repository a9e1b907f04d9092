/*
 * Shows two ways to recover a password, a recovery email and a security question, each with a
 * status badge based on stored settings, and opens the matching setup screen when tapped.
 * initCreate reads the saved email address and security answer from MmkvUtils. For each one it
 * styles hintText or noteText as set or unset. It then posts two layout fixes that run only after
 * the title views have been measured. initListener sends taps on the back icon and on both option
 * rows through one shared debounced listener.
 */
package com.talvelor.setting.security

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingActivityFindPasswordTypeBinding
import app.lock.listeners.HapticUtils as DimenUtils
import listeners.DebounceClickListener
import app.util4.ResourceUtil
import app.util.ProtoFactory as MmkvUtils

class FindPasswordTypeActivity : BaseActivity<SettingActivityFindPasswordTypeBinding>() {

    companion object {
        // When the title wraps to more than one line, let the label take the remaining width
        private fun adjustEmailLabelMargin(activity: FindPasswordTypeActivity) {
            // lineCount is only reliable after layout, which is why initCreate runs this through
            // titleText.post rather than calling it directly.
            if ((activity.mViewBinding as SettingActivityFindPasswordTypeBinding).titleText.lineCount > 1) {
                val lp = (activity.mViewBinding as SettingActivityFindPasswordTypeBinding).titleEmail.layoutParams
                if (lp is ConstraintLayout.LayoutParams) {
                    // In a ConstraintLayout a width of 0 means match-constraints, so titleEmail
                    // stretches between its constraints instead of wrapping its content.
                    lp.width = 0
                    // The Float returned by scaledDimension for dp_12 is truncated by toInt before
                    // it is used as the end margin in pixels.
                    lp.marginEnd = DimenUtils.scaledDimension(R.dimen.dp_12, 12f, 0.5f).toInt()
                    (activity.mViewBinding as SettingActivityFindPasswordTypeBinding).titleEmail.layoutParams = lp
                }
            }
        }

        /**
         * Same rule as adjustEmailLabelMargin, driven by titlePhone's line count and applied to
         * emailText.
         */
        @JvmStatic
        fun adjustSecurityLabelMargin(activity: FindPasswordTypeActivity) {
            // Reads titlePhone's lineCount, so it also has to run after layout; initCreate posts
            // it on titlePhone for that reason.
            if ((activity.mViewBinding as SettingActivityFindPasswordTypeBinding).titlePhone.lineCount > 1) {
                val lp = (activity.mViewBinding as SettingActivityFindPasswordTypeBinding).emailText.layoutParams
                if (lp is ConstraintLayout.LayoutParams) {
                    lp.width = 0
                    lp.marginEnd = DimenUtils.scaledDimension(R.dimen.dp_12, 12f, 0.5f).toInt()
                    (activity.mViewBinding as SettingActivityFindPasswordTypeBinding).emailText.layoutParams = lp
                }
            }
        }
    }

    override fun initCreate(bundle: Bundle?) {
        // A null or empty value counts as not set. In that case the badge shows the setup prompt
        // with the unset indicator and colour. Otherwise the stored address is also written into
        // titleEmail.
        val email = MmkvUtils.getString("setting_email_address")
        if (email.isNullOrEmpty()) {
            (mViewBinding as SettingActivityFindPasswordTypeBinding).hintText.text = ResourceUtil.getStringRes(R.string.lock_setting_security_setup)
            (mViewBinding as SettingActivityFindPasswordTypeBinding).hintText.setBackgroundResource(R.drawable.security_unset_indicator)
            (mViewBinding as SettingActivityFindPasswordTypeBinding).hintText.setTextColor(ResourceUtil.getColorRes(R.color.security_unset_hint_text_color))
        } else {
            (mViewBinding as SettingActivityFindPasswordTypeBinding).titleEmail.text = email
            (mViewBinding as SettingActivityFindPasswordTypeBinding).hintText.text = ResourceUtil.getStringRes(R.string.lock_setting_security_setup_2)
            (mViewBinding as SettingActivityFindPasswordTypeBinding).hintText.setBackgroundResource(R.drawable.lock_security_set_btn_bg)
            (mViewBinding as SettingActivityFindPasswordTypeBinding).hintText.setTextColor(ResourceUtil.getColorRes(R.color.white))
        }

        // The stored answer is only checked for presence; its content is never shown on this
        // screen.
        val answer = MmkvUtils.getString("setting_security_answer")
        if (answer.isNullOrEmpty()) {
            (mViewBinding as SettingActivityFindPasswordTypeBinding).noteText.text = ResourceUtil.getStringRes(R.string.lock_setting_security_setup)
            (mViewBinding as SettingActivityFindPasswordTypeBinding).noteText.setBackgroundResource(R.drawable.security_unset_indicator)
            (mViewBinding as SettingActivityFindPasswordTypeBinding).noteText.setTextColor(ResourceUtil.getColorRes(R.color.security_unset_hint_text_color))
        } else {
            (mViewBinding as SettingActivityFindPasswordTypeBinding).noteText.text = ResourceUtil.getStringRes(R.string.lock_setting_security_setup_2)
            (mViewBinding as SettingActivityFindPasswordTypeBinding).noteText.setBackgroundResource(R.drawable.lock_security_set_btn_bg)
            (mViewBinding as SettingActivityFindPasswordTypeBinding).noteText.setTextColor(ResourceUtil.getColorRes(R.color.white))
        }
        (mViewBinding as SettingActivityFindPasswordTypeBinding).titleText.post { adjustEmailLabelMargin(this) }
        (mViewBinding as SettingActivityFindPasswordTypeBinding).titlePhone.post { adjustSecurityLabelMargin(this) }
    }

    override fun initListener() {
        val clickListener = object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                // v may be null; a null id matches no branch, so the click does nothing.
                when (v?.id) {
                    (mViewBinding as SettingActivityFindPasswordTypeBinding).phoneOption.id -> {
                        // phoneOption leads to the security question setup, not to any phone-based
                        // flow.
                        startActivity(Intent(this@FindPasswordTypeActivity, SetSecurityQaActivity::class.java))
                    }

                    (mViewBinding as SettingActivityFindPasswordTypeBinding).iconView.id -> {
                        finish()
                    }

                    (mViewBinding as SettingActivityFindPasswordTypeBinding).emailOption.id -> {
                        // No extra_come_from is passed, so RecoveryEmailActivity falls back to 0
                        // and, after saving, continues to SettingsPasswordActivity.
                        startActivity(Intent(this@FindPasswordTypeActivity, RecoveryEmailActivity::class.java))
                    }
                }
            }
        }
        (mViewBinding as SettingActivityFindPasswordTypeBinding).iconView.setOnClickListener(clickListener)
        (mViewBinding as SettingActivityFindPasswordTypeBinding).phoneOption.setOnClickListener(clickListener)
        (mViewBinding as SettingActivityFindPasswordTypeBinding).emailOption.setOnClickListener(clickListener)
    }
}
