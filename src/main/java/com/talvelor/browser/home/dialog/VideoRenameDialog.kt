/*
 * Shows a bottom sheet for renaming a video, with a text field, a clear icon, and cancel and
 * confirm actions. Input is limited to 80 characters by LengthLimitFilter, which trims pasted or
 * typed text and calls limiter.showError() when it cuts. prefill puts the current name into the
 * field and selects it. Confirm hands a trimmed, non-empty, changed name to onConfirm.
 * highlightInvalid switches the field to an error style, and dismiss restores the normal style
 * before closing. show clears the input-method window flag, focuses the field and schedules a
 * focus runnable 200 ms later. onAttachedToWindow installs an insets listener on the decor view.
 */
package com.talvelor.browser.home.dialog

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import ad.data.AdPathDataParser
import app.dialog.listener2.RenameTextWatcher
import app.dialog.listener2.RenameWindowInsetsListener
import app.dialog.listener2.VideoRenameDialogCloseListener
import app.focus.ShowFocusRunnable
import app.util4.ResourceUtil
import app.util6.KeyboardUtils
import app.util6.ScreenUtils
import app.util6.ThreadUtils
import android.content.Context
import android.content.res.Configuration
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserDialogRenameAlbumBinding

/**
 * 视频重命名输入弹窗，校验长度并回调新名字
 */
class VideoRenameDialog(context: Context, val onConfirm: Function1<String, Unit>): BaseBottomSheetDialog<BrowserDialogRenameAlbumBinding>(context),
    View.OnClickListener {
    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * Holds the name last given to prefill. Confirm ignores input equal to it, and dismiss does
     * not clear it.
     */
    var currentText: String? = null

    override fun afterSetup() {
        binding.tvCancel.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.rootView.setOnClickListener(VideoRenameDialogCloseListener(this))
    }

    override fun setupViews() {
        // Touching outside the sheet does not cancel the dialog; only the explicit listeners close
        // it.
        setCanceledOnTouchOutside(false)
        binding.tvCancel.setTextColor(ResourceUtil.getColorRes(R.color.location_bar_text))
        binding.etName.addTextChangedListener(RenameTextWatcher(this))
        // setFilters replaces any filters the EditText already had, including ones set in the
        // layout.
        binding.etName.setFilters(arrayOf(
            LengthLimitFilter(
                AdPathDataParser()
            )
        ))
    }

    /**
     * The input, its normal background, the clear-icon tint and the error title are reset before
     * closing, so a dialog that is shown again starts without the error style.
     */
    override fun dismiss() {
        binding.etName.setText("")
        binding.etName.setBackgroundResource(R.drawable.edit_normal_bg)
        tintClearIcon(R.color.secondary_out_color)
        binding.tvTitle.setVisibility(View.GONE)
        KeyboardUtils.hideKeyboardFromView(binding.etName)
        super.dismiss()
    }

    /**
     * 填充默认名字并选中
     */
    fun prefill(text: String?) {
        // Null or empty text leaves both the field and currentText as they were.
        if (text != null && text.length != 0) {
            this.currentText = text
            binding.imageView.setVisibility(View.VISIBLE)
            binding.etName.setText(this.currentText)
            val str = this.currentText
            if (str != null) {
                val length = str.length
                // Selecting 0 to length highlights the whole name, so the first keystroke replaces
                // it.
                binding.etName.setSelection(0, length)
            }
        }
    }

    /**
     * 展示错误样式
     */
    fun highlightInvalid() {
        binding.tvTitle.setVisibility(View.VISIBLE)
        binding.etName.setBackgroundResource(R.drawable.edit_error_bg)
        tintClearIcon(R.color.subscribe_fail_color)
    }

    fun tintClearIcon(color: Int) {
        val drawable = binding.imageView.getDrawable()
        // mutate() gives this drawable its own state, so tinting it does not change other
        // drawables loaded from the same resource.
        drawable.mutate()
        DrawableCompat.setTint(drawable, getContext().getColor(color))
    }

    /**
     * 根据屏幕方向调整布局宽度
     */
    fun applyLayoutForOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val layoutParams = binding.constraintLayout.getLayoutParams()
            layoutParams.width = -1
            binding.constraintLayout.setLayoutParams(layoutParams)
        } else {
            val layoutParams = binding.constraintLayout.getLayoutParams()
            layoutParams.width = (ScreenUtils.getScreenRealWidth(context) * 435.0f / 667).toInt()
            binding.constraintLayout.setLayoutParams(layoutParams)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val defaultWindow = getWindow()
        if (defaultWindow != null) {
            val decorView = defaultWindow.getDecorView()
            val new =
                RenameWindowInsetsListener(this, defaultWindow)
            ViewCompat.setOnApplyWindowInsetsListener(decorView, new)
        }
    }

    override fun onClick(v: View?) {
        // Cancel dismisses and the clear icon empties the field. Confirm passes the trimmed text
        // to onConfirm only when it is non-empty and differs from currentText, and this method
        // does not dismiss the dialog on confirm.
        val id = v?.getId()
        if (id != null && id == R.id.tvCancel) {
            dismiss()
        } else if (id == null || id != R.id.imageView) {
            if (id != null && id == R.id.tvConfirm) {
                val str = binding.etName.text.toString().trim()
                if (TextUtils.isEmpty(str) || str == this.currentText) {
                    return
                }
                onConfirm.invoke(str)
            }
        } else {
            binding.etName.setText("")
        }
    }

    override fun show() {
        super.show()
        val defaultWindow = getWindow()
        if (defaultWindow != null) {
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the window's EditText interact with the soft
            // keyboard.
            defaultWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        binding.etName.setFocusableInTouchMode(true)
        binding.etName.requestFocus()
        // ShowFocusRunnable runs on the main thread 200 ms after the focus request.
        ThreadUtils.runOnMainThreadDelayed(ShowFocusRunnable(this, 1), 200)
    }

    /**
     * 输入长度限制过滤器，超出时提示
     */
    class LengthLimitFilter(val limiter: AdPathDataParser) : InputFilter {
        override fun filter(
            charSequence: CharSequence,
            i: Int,
            i2: Int,
            spanned: Spanned,
            i3: Int,
            i4: Int
        ): CharSequence? {
            // In InputFilter terms, i..i2 is the inserted range of charSequence and i3..i4 is the
            // range of spanned being replaced, so length2 is the length of the old text that
            // survives. Returning null accepts the input, returning an empty string rejects it,
            // and returning a subsequence truncates it.
            val length = spanned.length
            val length2 = length - (i4 - i3)


            val MAX_TITLE_LENGTH = 80
            // For example, if 78 characters are kept and 4 are inserted, i5 = 2 < 4, so the first
            // 2 are kept and showError runs. With 80 kept, i5 = 0, so the whole insertion is
            // dropped.
            val i5 = MAX_TITLE_LENGTH - length2
            if (i5 <= 0) {
                this.limiter.showError()
                return ""
            } else if (i5 >= i2 - i) {
                return null
            } else {
                this.limiter.showError()
                val i6 = i5 + i
                // If the cut would end on a high surrogate, that character is dropped as well, so
                // half of a surrogate pair is never inserted. When it is the only character left,
                // nothing is inserted.
                if (Character.isHighSurrogate(charSequence[i6 - 1])) {
                    val i7 = i6 - 1
                    return if (i7 == i) "" else charSequence.subSequence(
                        i,
                        i7
                    )
                }
                return charSequence.subSequence(i, i6)
            }
        }
    }
}
