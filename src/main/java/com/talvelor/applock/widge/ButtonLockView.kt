/*
 * Inflates its button layout straight into this FrameLayout, because attachToParent is true. It
 * exposes the binding, and setTextContent sets the text of the btLock child.
 */
package com.talvelor.applock.widge

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talvelor.applock.databinding.LockViewBtnLockBinding

class ButtonLockView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: LockViewBtnLockBinding =
        LockViewBtnLockBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTextContent(content: String) {
        binding.btLock.setText(content)
    }

    init {
        AnimatorSet()
        AnimatorSet()
    }
}
