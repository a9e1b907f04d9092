/*
 * Asks the user the stored security question and checks the typed answer before a password reset.
 * On create it reads the question index and the from_third flag, fills in the question text and
 * opens the keyboard. The listeners set up in initListener filter the input, then compare the
 * trimmed answer with the stored one. On a match the screen hands off to
 * LockProvider.changePassword and finishes; otherwise the nextButton view is shown as a two-second
 * error tip. The shared tipRunnable field tracks that pending hide and is cancelled on every edit
 * and in onDestroy.
 */
package com.talvelor.setting.security

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.analytics2.LockReporter
import app.lock.listeners.HapticUtils
import app.toast.ToastUtils
import app.util.ProtoFactory
import app.util4.ResourceUtil
import app.util6.KeyboardUtils
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingActivityVerifyQuestionBinding
import router.provider.ServiceLocator
import listeners.DebounceClickListener

class VerifyQuestionActivity : BaseActivity<SettingActivityVerifyQuestionBinding>() {
    /**
     * Indices 0 to 2 pick a built-in question string; any higher value means the user's custom
     * question, which is read from storage instead.
     */
    private var questionIndex = 0
    private var isFromThird = false
    /**
     * Pending callback that hides the wrong-answer tip; it is non-null only while such a hide is
     * scheduled on nextButton.
     */
    @JvmField
    var tipRunnable: Runnable? = null
    override fun needLockBySelf(): Boolean {
        return false
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        val intent = intent
        isFromThird = intent?.getBooleanExtra("from_third", false) ?: false
        questionIndex = ProtoFactory.getInt("setting_security_question_index", 0)

        if (questionIndex < 3) {
            // 固定问题，直接显示对应的问题文本
            mViewBinding?.questionText?.text = getQuestionByIndex(questionIndex)
        } else {
            // 自定义问题，从存储中获取
            mViewBinding?.questionText?.text =
                ProtoFactory.getString("setting_security_custom_question")
        }

        // Posted to rootView with a 500 ms delay, so the keyboard opens shortly after the screen
        // appears rather than during creation.
        mViewBinding?.rootView?.postDelayed({
            KeyboardUtils.showKeyboard(mViewBinding?.answerInput)
        }, 500)
    }

    /**
     * Maps a built-in index to its string resource; any index outside 0..2 returns an empty string
     * without reading resources.
     */
    private fun getQuestionByIndex(index: Int): String {
        val stringRes = when (index) {
            0 -> R.string.setting_security_question_pet_name
            1 -> R.string.setting_security_question_pet_breed
            2 -> R.string.setting_security_question_mother_name
            else -> return ""
        }
        return ResourceUtil.getStringRes(stringRes)
    }

    public override fun initListener() {
        mViewBinding?.answerInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any edit also hides a showing error tip at once and cancels its pending hide, so a
            // stale callback cannot fire later.
            override fun afterTextChanged(s: Editable?) {
                mViewBinding?.clearButton?.visibility =
                    if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
                // 只在内容不为空时启用按钮
                mViewBinding?.hintText?.isEnabled = !(s == null || s.isEmpty())
                val runnable = tipRunnable
                if (runnable != null) {
                    mViewBinding?.nextButton?.removeCallbacks(runnable)
                    tipRunnable = null
                }
                mViewBinding?.nextButton?.visibility = View.INVISIBLE
            }
        })

        // 掐头逻辑：首字符空格直接吞掉，迭代至首字符非空格，落在超长情况走 showLengthLimitTip
        mViewBinding?.answerInput?.filters =
            arrayOf<InputFilter>(LeadingSpaceLimitFilter())

        mViewBinding?.backButton?.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                KeyboardUtils.hideKeyboardFromView(mViewBinding?.answerInput)
                finish()
            }
        })

        mViewBinding?.clearButton?.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                mViewBinding?.answerInput?.text?.clear()
            }
        })

        mViewBinding?.hintText?.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                // The input is trimmed before it is compared with the stored answer, so trailing
                // spaces do not fail the check; the comparison is otherwise exact and
                // case-sensitive.
                LockReporter.sendEvent("forget_password", "verifyqst_confirm")
                // 验证答案
                if (mViewBinding?.answerInput?.text.toString()
                        .trim() == ProtoFactory.getString("setting_security_answer")
                ) {
                    // 答案正确，跳转到设置新密码页面
                    LockReporter.sendEvent(
                        "forget_password", "verifyqst_confirm_ok_" + when (questionIndex) {
                            0 -> "color"
                            1 -> "pet"
                            2 -> "number"
                            else -> "custom"
                        }
                    )
                    if (KeyboardUtils.isKeyboardShowing(this@VerifyQuestionActivity)) {
                        KeyboardUtils.hideKeyboardFromView(mViewBinding?.answerInput)
                    }
                    // If no LockProvider is registered the call is skipped, but the screen still
                    // finishes.
                    ServiceLocator.getService<LockProvider?>(LockProvider::class.java)?.let {
                        it.changePassword(this@VerifyQuestionActivity, true, isFromThird)
                    }
                    finish()
                } else {
                    // 答案错误
                    val runnable = tipRunnable
                    // A second wrong answer within two seconds cancels the earlier hide, so the
                    // tip stays visible for a full two seconds after the latest tap.
                    if (runnable != null) {
                        mViewBinding?.nextButton?.removeCallbacks(runnable)
                    }
                    mViewBinding?.nextButton?.visibility = View.VISIBLE
                    tipRunnable = Runnable {
                        mViewBinding?.nextButton?.visibility = View.INVISIBLE
                    }
                    mViewBinding?.nextButton?.postDelayed(tipRunnable!!, 2000)
                }
            }
        })

        val window = window
        if (window != null) {
            // Lifts the confirm view above the soft keyboard. Its bottom margin is the scaled
            // space_24 plus the IME inset; if the scaled value is 24 px, that gives 24 + 800 = 824
            // px while an 800 px keyboard is open, and 24 px once it closes. The insets are
            // returned unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                (mViewBinding?.hintText?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                    layoutParams.bottomMargin = if (bottomInset > 0) HapticUtils.scaledDimension(
                        com.talvelor.bases.R.dimen.space_24, 24f, 0.5f
                    )
                        .toInt() + bottomInset else
                        HapticUtils.scaledDimension(
                            com.talvelor.bases.R.dimen.space_24,
                            24f,
                            0.5f
                        ).toInt()
                    mViewBinding?.hintText?.requestLayout()
                }
                insets
            }
        }
    }

    /**
     * Strips leading whitespace when text is inserted at the start of the field and caps the field
     * at 30 characters, showing a warning toast whenever input is cut.
     */
    class LeadingSpaceLimitFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // InputFilter 的返回值约定：
            //   - null ：原样保留 source[start..end)，不做任何改动
            //   - ""   ：整段拒绝，直接毁掉新增输入
            //   - 非空串：用这段替换 source[start..end)，光标落到替换结果末尾
            if (dstart == 0 && end > start && source[start] == ' ') {
                // Leading whitespace is removed and the rest runs through this same filter again,
                // so the length cap still applies. For example, typing '  ab' into an empty field
                // inserts 'ab'. The recursive call returns null when it cuts nothing more, and in
                // that case trimmed is used.
                val trimmed = source.subSequence(start, end).toString().trimStart().toString()
                if (trimmed.isEmpty()) return ""
                val recursiveResult = filter(trimmed, 0, trimmed.length, dest, dstart, dend)
                return recursiveResult ?: trimmed
            }
            // Room left once the replaced range is removed. With 28 characters in the field and
            // nothing selected, remainingAllowed is 2, so pasting 'abcd' keeps 'ab' and shows the
            // toast.
            val remainingAllowed = 30 - (dest.length - (dend - dstart))

            if (remainingAllowed <= 0) {
                showLengthLimitTip()
                return ""
            }

            if (remainingAllowed >= end - start) {
                return null
            }

            showLengthLimitTip()

            var safeEnd = start + remainingAllowed

            // 高代理对（emoji等）被拆成两个 char 送进 filter，落单会让 EditText 渲染成半个 surrogate
            // 退一位只保留前半段完整码元，避免半码元留在输入框
            if (Character.isHighSurrogate(source[safeEnd - 1])) {
                safeEnd--
                if (safeEnd == start) return ""
            }
            return source.subSequence(start, safeEnd)
        }

        private fun showLengthLimitTip() {
            ToastUtils.showWarningRes(R.string.setting_security_input_limit_tip)
        }
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboardFromView(mViewBinding?.answerInput)
        // When opened with from_third, the screen finishes as soon as it stops, unless it is
        // already finishing or destroyed.
        if (isFromThird && !isFinishing && !isDestroyed) {
            finish()
        }
    }

    override fun onDestroy() {
        // Removes the pending hide so that it does not run against a destroyed view.
        val runnable = tipRunnable
        if (runnable != null) {
            mViewBinding?.nextButton?.removeCallbacks(runnable)
            tipRunnable = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Reported on every resume, so returning to the screen sends the show event again.
        LockReporter.sendEvent(
            "forget_password", "verifyqst_show_" + when (questionIndex) {
                0 -> "color"
                1 -> "pet"
                2 -> "number"
                else -> "custom"
            }
        )
    }

    companion object {
        /** For the helpers split off this screen (app.security, media.hls). */
        @JvmStatic
        fun getViewBinding(activity: VerifyQuestionActivity) = activity.mViewBinding

        /**
         * Lets code outside the class close the keyboard for this screen's answer field.
         */
        @JvmStatic
        fun hideKeyboard(activity: VerifyQuestionActivity) {
            KeyboardUtils.hideKeyboardFromView(activity.mViewBinding?.answerInput)
        }
    }
}
