/*
 * Runs a bottom-sheet editor for a bookmark's title and URL, prefilled from initialPair.
 * setupViews fills the fields and afterSetup wires focus listeners, two text watchers and one
 * shared click handler. Both watchers apply the same rule: cancelButton is enabled at full opacity
 * only while both fields hold text, and is otherwise disabled at half opacity. Each field's icon
 * is visible only while that field has text. Attaching to a window adds an inset listener on the
 * decor view and schedules a delayed runnable on the title input.
 */
package com.talvelor.browser.bookmark.dialog

import androidx.core.view.ViewCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import app.bookmark.BookmarkResultCallback
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.R
import com.talvelor.browser.bookmark.BookmarkActivity
import com.talvelor.browser.databinding.BrowserDialogBookmarkBinding
import core.InputFocusRunnable
import app.lock.bookmark.BookmarkClickListener
import dialogs.BookmarkTitleFocusListener
import dialogs.BookmarkUrlFocusListener
import app.lock.auth.BottomInsetListener
import app.lock.auth.InitClipRunnable

/**
 * initialPair holds the title first and the URL second; setupViews dereferences it with !!, so it
 * must not be null by the time the views are set up.
 */
class BookmarkDialog(activity: BookmarkActivity, val initialPair: Pair<String, String>?, val listener: BookmarkResultCallback) : BaseBottomSheetDialog<BrowserDialogBookmarkBinding?>(activity) {
    /**
     * This one handler receives clicks from both icons and both buttons.
     */
    private val clickHandler = BookmarkClickListener(this)
    override fun afterSetup() {
        binding!!.titleInput.onFocusChangeListener = BookmarkTitleFocusListener(this)
        binding!!.urlInput.onFocusChangeListener = BookmarkUrlFocusListener(this)
        binding!!.titleInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // An empty or null editable hides the icon with INVISIBLE, so the icon keeps its
                // layout space.
                binding!!.titleIcon.visibility = if (TextUtils.isEmpty(editable)) View.INVISIBLE else View.VISIBLE
                // Both fields are checked, not just the edited one, so typing in either gives the
                // same result; for example, title "News" with an empty URL leaves cancelButton
                // disabled at alpha 0.5.
                if (!TextUtils.isEmpty(binding!!.titleInput.text) && !TextUtils.isEmpty(binding!!.urlInput.text)) {
                    binding!!.cancelButton.isEnabled = true
                    binding!!.cancelButton.alpha = 1.0f
                } else {
                    binding!!.cancelButton.isEnabled = false
                    binding!!.cancelButton.alpha = 0.5f
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })
        binding!!.urlInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                binding!!.urlIcon.visibility = if (TextUtils.isEmpty(editable)) View.INVISIBLE else View.VISIBLE
                // Same rule as the title watcher, so the button state does not depend on which
                // field changed last.
                if (!TextUtils.isEmpty(binding!!.titleInput.text) && !TextUtils.isEmpty(binding!!.urlInput.text)) {
                    binding!!.cancelButton.isEnabled = true
                    binding!!.cancelButton.alpha = 1.0f
                } else {
                    binding!!.cancelButton.isEnabled = false
                    binding!!.cancelButton.alpha = 0.5f
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })
        binding!!.titleIcon.setOnClickListener(clickHandler)
        binding!!.urlIcon.setOnClickListener(clickHandler)
        binding!!.cancelButton.setOnClickListener(clickHandler)
        binding!!.saveButton.setOnClickListener(clickHandler)
    }

    override fun setupViews() {
        binding!!.hintText.setText(R.string.browser_bookmark_title)
        binding!!.titleInput.setText(initialPair!!.first)
        // Puts the cursor after the prefilled title; a 4-character title puts it at index 4.
        binding!!.titleInput.setSelection(initialPair!!.first.length)
        binding!!.urlInput.setText(initialPair!!.second)
        // This only disables the button; when both values are present the button is left in the
        // state it already has.
        if (TextUtils.isEmpty(initialPair!!.first) || TextUtils.isEmpty(initialPair!!.second)) {
            binding!!.cancelButton.isEnabled = false
            binding!!.cancelButton.alpha = 0.5f
        }
        // Posted to the title input's queue, so it runs after this setup returns rather than
        // during it.
        binding!!.titleInput.post(InputFocusRunnable(this, 1))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window: Window? = getWindow()
        // getWindow can return null, and then no inset listener is installed.
        if (window != null) {
            ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), BottomInsetListener(this, window))
        }
        // Deferred by 200 ms after attachment rather than run at once.
        binding!!.titleInput.postDelayed(InitClipRunnable(this, 2), 200L)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
