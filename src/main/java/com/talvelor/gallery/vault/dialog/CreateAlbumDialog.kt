/*
 * A bottom sheet that asks for an album name and passes the trimmed text to the listener given at
 * construction. setupViews attaches a text watcher and an 80-character length filter to the field.
 * afterSetup then wires the three buttons and two LiveEventBus observers, both tied to the
 * activity. show focuses the field, and setAlbumName prefills it for a rename. dismiss resets the
 * field's look and text, so the same instance can be shown again.
 */
package com.talvelor.gallery.vault.dialog

import androidx.lifecycle.Observer
import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import callbacks.AlbumNameWatcher
import callbacks.DeleteCallback
import app.ui.callbacks3.DismissDialogObserver
import app.ui.callbacks3.RenameAlbumObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryDialogRenameAlbumBinding
import core.DispatchRunnable
import app.feedback.ZipHelper
import app.lock.listeners.ActionRunnable2
import app.util6.KeyboardUtils
import app.util6.ThreadUtils

/**
 * 重命名布局，当做新建文件夹使用
 */
@SuppressLint("SetTextI18n", "CheckResult")
class CreateAlbumDialog(
    @JvmField val activity: BaseActivity<*>, @JvmField val listener: (String) -> Unit,
) : BaseBottomSheetDialog<GalleryDialogRenameAlbumBinding>(activity), View.OnClickListener {

    /**
     * The name being renamed. Done ignores input equal to it. For a new album it stays null, so
     * any non-empty name passes.
     */
    @JvmField
    var albumName: String? = null

    override fun setupViews() {
        // Tapping outside doesn't close the sheet.
        setCanceledOnTouchOutside(false)
        binding.btnDone.setTextColor(activity.getColor(R.color.gallery_color_primary))

        binding.etName.addTextChangedListener(AlbumNameWatcher(this))
        // Assigning the array replaces any filters the layout had set on the field.
        binding.etName.filters =
            arrayOf<InputFilter>(NameLengthFilter(ZipHelper()))
    }

    override fun afterSetup() {
        binding.btnDone.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)

        // Both observers take the activity as lifecycle owner, so they are bound to the activity's
        // lifetime, not the dialog's.
        LiveEventBus.get("file_name_exits", String::class.java)
            .observe(activity, (RenameAlbumObserver(this) as Observer<String>))

        LiveEventBus.get("refresh", String::class.java)
            .observe(activity, (DismissDialogObserver(this) as Observer<String>))
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnCancel -> {
                dismiss()
            }

            binding.btnDone -> {
                // Trimmed, so "  a " and "a" count as the same name.
                val inputText = binding.etName.text.toString().trim()
                // Empty input or an unchanged name returns without calling listener.
                if (TextUtils.isEmpty(inputText) || inputText == albumName) {
                    return
                }
                // The dialog isn't dismissed here, so it stays open after the listener runs.
                listener(inputText)
            }

            binding.ivClear -> {
                binding.etName.setText("")
            }
        }
    }

    override fun show() {
        super.show()
        val window = window
        if (window != null) {
            // FLAG_ALT_FOCUSABLE_IM, so the soft keyboard can show for the input
            window.clearFlags(131072)
        }
        // Focus is requested right after the window shows. The queued action runs 200 ms later on
        // the main thread.
        binding.etName.setFocusableInTouchMode(true)
        binding.etName.requestFocus()
        ThreadUtils.runOnMainThreadDelayed(ActionRunnable2(this, 3), 200L)
    }

    override fun useWindowAnimations(): Boolean = false

    fun setAlbumName(name: String?) {
        // A null or empty name is ignored, so albumName and the field keep their previous values.
        if (!name.isNullOrEmpty()) {
            albumName = name
            binding.ivClear.visibility = View.VISIBLE
            binding.etName.setText(albumName)
            // Posted to the field so it runs after the field has taken the new text.
            binding.etName.post(DispatchRunnable(this, 3))
        }
    }

    fun setTitle(title: String?) {
        binding.dialogTitle.text = title
    }

    override fun dismiss() {
        // Text, background, clear-icon tint and tvName all go back to their defaults, so a later
        // show starts from a clean field.
        binding.etName.setText("")
        binding.etName.setBackgroundResource(R.drawable.gallery_bg_default_rename_room_et)
        tintClearIcon(R.color.gallery_color_text_hint)
        binding.tvName.visibility = View.GONE
        KeyboardUtils.hideKeyboardFromView(binding.etName)
        super.dismiss()
    }

    fun tintClearIcon(colorRes: Int) {
        val drawable = binding.ivClear.drawable
        // mutate gives this drawable its own state, so the tint doesn't spread to other drawables
        // loaded from the same resource.
        drawable.mutate()
        DrawableCompat.setTint(drawable, context.getColor(colorRes))
    }

    /** Limits the name to 80 chars without splitting a surrogate pair. */
    class NameLengthFilter(@JvmField val handler: ZipHelper) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Room left once the replaced span is taken out of dest. For example, 78 chars with
            // nothing selected leaves 2, and replacing a 10-char selection in an 80-char name
            // leaves 10.
            val remaining = 80 - (dest.length - (dend - dstart))
            // With no room, the message shows and an empty string is returned, which drops the
            // whole insertion.
            if (remaining <= 0) {
                handler.showMessage()
                return ""
            } else if (remaining < end - start) {
                handler.showMessage()
                // For example, pasting 5 chars with 2 left keeps source[start, start+2). If the
                // last kept char is a high surrogate, it is cut so a pair is never split.
                var truncateEnd = start + remaining
                if (Character.isHighSurrogate(source.get(truncateEnd - 1))) {
                    --truncateEnd
                    // If the only char that fit was that high surrogate, nothing is inserted.
                    if (truncateEnd == start) {
                        return ""
                    }
                }
                return source.subSequence(start, truncateEnd)
            } else {
                // null tells the framework to accept the source unchanged.
                return null
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = window
        if (window != null) {
            val decorView = window.decorView
            ViewCompat.setOnApplyWindowInsetsListener(decorView, DeleteCallback(this, window))
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
