/*
 * Screen where the user picks one of three preset security questions or types a custom one, fills
 * in an answer, and confirms it before saving. Tapping a list row calls onQuestionSelected, which
 * stores the index in the adapter, shows or hides the custom-question container and rechecks
 * whether save is enabled. Both text watchers run the same recheck on every edit. Save builds the
 * question text from the selected index, takes the answer from questionInput and hands both to a
 * confirmation dialog that carries a SaveSecurityQaAction. Window insets lift the save button
 * above the keyboard, and MaxLengthFilter caps both fields, running a toast or error action when
 * input is cut.
 */
package com.talvelor.setting.security

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.LockReporter
import app.lock.listeners.HapticUtils as DimenUtils
import drawable.DrawableLoader
import app.setting.dialogs.DialogActionRunnable
import app.security.SaveSecurityQaAction
import app.security.SecurityQaErrorAction
import app.security.SecurityQaToastAction
import app.util4.ResourceUtil
import app.util6.KeyboardUtils
import app.MainApplication
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingActivitySetSecurityQaBinding
import com.talvelor.setting.security.adapter.SecurityQuestionRvAdapter
import com.talvelor.setting.security.dialog.ConfirmSecurityQuestionDialog
import listeners.DebounceClickListener
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

class SetSecurityQaActivity : BaseActivity<SettingActivitySetSecurityQaBinding>() {

    /**
     * Static bridges let helper classes elsewhere reach this activity's keyboard, binding and
     * inset handling. DEFAULT_MODE is the index assumed while no adapter exists.
     */
    companion object {
        const val DEFAULT_MODE = 0

        /** For the helpers split off this screen (app.security). */
        @JvmStatic
        fun showKeyboard(activity: SetSecurityQaActivity) = activity.showQuestionKeyboard()

        @JvmStatic
        fun getBinding(activity: SetSecurityQaActivity) = activity.mViewBinding

        @JvmStatic
        fun applyImeInsets(activity: SetSecurityQaActivity, view: View, insets: WindowInsetsCompat) =
            activity.onWindowInsetsChanged(view, insets)
        /**
         * Limits for questionInput and answerInput respectively, enforced by MaxLengthFilter in
         * initListener.
         */
        private const val MAX_INPUT_LENGTH = 30
        private const val MAX_ANSWER_LENGTH = 50
    }

    /**
     * Created in initCreate; until then every selectedIndex read falls back to DEFAULT_MODE.
     */
    private var adapter: SecurityQuestionRvAdapter? = null
    /**
     * Read from the launching intent, defaulting to 0. onResume reports 0 as the "set" entry point
     * and any other value as "scan".
     */
    @JvmField
    var comeFrom = 0

    // Index 3 is the entry where the user types a question of their own.
    private fun onQuestionSelected(index: Int) {
        // notifyDataSetChanged rebinds all rows so they can reflect the new selectedIndex.
        adapter?.selectedIndex = index
        adapter?.notifyDataSetChanged()
        if (index == 3) {
            mViewBinding.containerLayout.visibility = View.VISIBLE
            // Posting defers the keyboard request until after the current pass, once the container
            // just made visible has been handled.
            mViewBinding.answerInput.post { showQuestionKeyboard() }
        } else {
            KeyboardUtils.hideKeyboardFromView(mViewBinding.answerInput)
            mViewBinding.containerLayout.visibility = View.GONE
        }
        // Runs last so the check sees the new index. For index 3 both fields must be filled;
        // otherwise only questionInput must be.
        updateSubmitButton()
    }

    // Keeps the save button above the soft keyboard while it is shown.
    private fun onWindowInsetsChanged(v: View, insets: WindowInsetsCompat) {
        // Bottom inset of the IME. It is zero when no keyboard is shown, which selects the reset
        // branch.
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        if (imeBottom > 0) {
            val layoutParams = mViewBinding.saveButton.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // The base value from DimenUtils.scaledDimension plus imeBottom, so a 600-pixel
                // keyboard raises the button 600 pixels above its resting margin.
                layoutParams.bottomMargin = DimenUtils.scaledDimension(2131100183, 24f, 0.5f).toInt() + imeBottom
                mViewBinding.saveButton.requestLayout()
            }
            val parentView = currentFocus?.parent as? View
            // Posted on the focused view's parent; nothing is posted when no view has focus.
            parentView?.post(DialogActionRunnable(parentView, 1))
        } else {
            val layoutParams = mViewBinding.saveButton.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // The same base margin without the keyboard height, restoring the resting
                // position.
                layoutParams.bottomMargin = DimenUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
                mViewBinding.saveButton.requestLayout()
            }
        }
    }

    private fun showQuestionKeyboard() {
        KeyboardUtils.showKeyboard(mViewBinding.answerInput)
    }

    /**
     * Indices 0 to 2 map to the fixed question strings listed in initCreate, and 3 takes the
     * trimmed text typed in answerInput. Any other index yields an empty string.
     */
    private fun getQuestionText(index: Int, activity: SetSecurityQaActivity): String {
        return when (index) {
            0 -> {
                ResourceUtil.getStringRes(R.string.setting_security_question_pet_name)
            }

            1 -> {
                ResourceUtil.getStringRes(R.string.setting_security_question_pet_breed)
            }

            2 -> {
                ResourceUtil.getStringRes(R.string.setting_security_question_mother_name)
            }

            3 -> {
                activity.mViewBinding.answerInput.text.toString().trim()
            }

            else -> {
                ""
            }
        }
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        comeFrom = intent.getIntExtra("extra_come_from", 0)
        mViewBinding.titleText.text = ResourceUtil.getFormattedString(R.string.setting_secure_setting_safe, "2", "4")
        val drawableCompat = DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.setting_ic_set_security_question_info)
        // mutate gives this drawable its own state, so the white tint does not spread to other
        // users of the same resource.
        drawableCompat?.mutate()?.apply {
            DrawableCompat.setTint(this, ResourceUtil.getColorRes(R.color.white))
            // setCompoundDrawablesRelative uses the drawable's current bounds, so they are set
            // explicitly to a square of the scaled size.
            setBounds(0, 0, DimenUtils.scaledDimension(2131100183, 16f, 0.5f).toInt(), DimenUtils.scaledDimension(2131100183, 16f, 0.5f).toInt())
            mViewBinding.titleText.setCompoundDrawablesRelative(this, null, null, null)
        }
        mViewBinding.listView.layoutManager = LinearLayoutManager(this@SetSecurityQaActivity)
        adapter = SecurityQuestionRvAdapter(this@SetSecurityQaActivity) { index -> onQuestionSelected(index) }
        mViewBinding.listView.adapter = adapter
        // Order matters: positions 0 to 3 must match getQuestionText and the index-3 custom check
        // in onQuestionSelected and updateSubmitButton.
        adapter?.refreshAllData(listOf(
            ResourceUtil.getStringRes(R.string.setting_security_question_pet_name), ResourceUtil.getStringRes(R.string.setting_security_question_pet_breed),
            ResourceUtil.getStringRes(R.string.setting_security_question_mother_name), ResourceUtil.getStringRes(R.string.app_lock_general_custom_question)
        ))
    }

    override fun initListener() {
        // One debounced listener serves all four buttons and dispatches on the clicked view's id.
        val listener = object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                when (view?.id) {
                    R.id.backButton -> {
                        KeyboardUtils.hideKeyboard(this@SetSecurityQaActivity)
                        finish()
                    }

                    mViewBinding.clearAnswerButton.id -> mViewBinding.answerInput.text = null
                    R.id.clearQuestionButton -> mViewBinding.questionInput.text = null
                    R.id.saveButton -> {
                        // Falls back to DEFAULT_MODE, the first preset question, if the adapter is
                        // absent.
                        val index = adapter?.selectedIndex ?: DEFAULT_MODE
                        val questionText = getQuestionText(index, this@SetSecurityQaActivity)
                        // The answer is read from questionInput, while a custom question comes
                        // from answerInput inside getQuestionText.
                        val answerText = mViewBinding.questionInput.text.toString().trim()
                        ConfirmSecurityQuestionDialog(
                            thisActivity(), questionText, answerText,
                            SaveSecurityQaAction(index, this@SetSecurityQaActivity)
                        ).show()
                        // The event is sent as soon as the dialog is shown, whether or not the
                        // user then confirms.
                        LockReporter.sendEvent("qst_recovery_set", "recoveryqst_set_save")
                    }
                }
            }
        }
        mViewBinding.clearAnswerButton.setOnClickListener(listener)
        mViewBinding.backButton.setOnClickListener(listener)
        mViewBinding.clearQuestionButton.setOnClickListener(listener)
        mViewBinding.saveButton.setOnClickListener(listener)
        window?.let {
            // The listener returns the insets unchanged, so other views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(it.decorView) { v, insets ->
                onWindowInsetsChanged(v, insets)
                insets
            }
        }
        mViewBinding.answerInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the field has text, and the save state is
                // rechecked on every edit.
                mViewBinding.clearAnswerButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateSubmitButton()
            }
        })
        // Assigning filters replaces any filters already on the field. Cutting answer input runs
        // SecurityQaToastAction.
        mViewBinding.answerInput.filters = arrayOf(MaxLengthFilter(MAX_ANSWER_LENGTH) { SecurityQaToastAction().invoke() })
        mViewBinding.questionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                mViewBinding.clearQuestionButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateSubmitButton()
            }
        })
        // questionInput is capped at MAX_INPUT_LENGTH, and any cut runs SecurityQaErrorAction.
        mViewBinding.questionInput.filters = arrayOf(MaxLengthFilter(MAX_INPUT_LENGTH) { SecurityQaErrorAction().invoke() })
    }

    override fun onResume() {
        super.onResume()
        LockReporter.sendEvent("qst_recovery_set", "recoveryqst_set_show_${if (comeFrom == 0) "set" else "scan"}")
    }

    private fun updateSubmitButton() {
        // The elvis operator binds tighter than ==, so the test is (selectedIndex ?: 0) == 3.
        mViewBinding.saveButton.isEnabled = if (adapter?.selectedIndex ?: DEFAULT_MODE == 3) {
            mViewBinding.answerInput.text.toString().trim().isNotEmpty() && mViewBinding.questionInput.text.toString().trim().isNotEmpty()
        } else {
            mViewBinding.questionInput.text.toString().trim().isNotEmpty()
        }
    }

    // Caps the input length, drops leading spaces and never splits a surrogate pair;
    // the callback runs whenever input gets cut.
    class MaxLengthFilter(
        private val maxLength: Int,
        private val overflowCallback: () -> Unit
    ) : InputFilter {
        /**
         * Returning null accepts the source unchanged, an empty string rejects it, and any other
         * sequence replaces it.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, destStart: Int, destEnd: Int): CharSequence? {
            // Leading whitespace typed or pasted at the very start is stripped, so "  hi" becomes
            // "hi". The trimmed text then goes through the length check again and is returned as
            // is if that check accepts it.
            if (destStart == 0 && end > start && source[start] == ' ') {
                val trimmed = source.subSequence(start, end).toString().trimStart()
                if (trimmed.isEmpty()) return ""
                return filter(trimmed, 0, trimmed.length, dest, destStart, destEnd) ?: trimmed
            }
            // overflow holds the room left after removing the replaced range. With maxLength 30, a
            // 28-character field and nothing replaced, it is 2.
            val overflow = maxLength - (dest.length - (destEnd - destStart))
            // With no room at all, the insertion is dropped and the callback fires.
            if (overflow <= 0) {
                overflowCallback.invoke()
                return ""
            }
            // The source fits entirely, so it is accepted unchanged without calling the callback.
            if (overflow >= end - start) return null
            overflowCallback.invoke()
            val endIndex = overflow + start
            // If the cut would end right after a high surrogate, one more char is dropped so a
            // pair is never split. For example, "abcd" with room 2 gives "ab", but with a high
            // surrogate at index 1 it gives "a".
            val adjustedEnd = if (Character.isHighSurrogate(source[endIndex - 1])) endIndex - 1 else endIndex
            // When the adjustment leaves nothing, the empty string rejects the insertion.
            return if (adjustedEnd == start) "" else source.subSequence(start, adjustedEnd)
        }
    }
}
