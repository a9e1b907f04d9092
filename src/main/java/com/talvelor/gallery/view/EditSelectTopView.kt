/*
 * Draws the top bar of a selection screen: a "current / max" count and two image buttons. The
 * right-hand image switches between select-all and deselect-all as the count changes. Clicks on
 * either image go to the SelectTopListener set by the owner.
 */
package com.talvelor.gallery.view

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryViewEditSelectTopBinding

class EditSelectTopView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context, attrs
), View.OnClickListener {
    private val binding: GalleryViewEditSelectTopBinding

    init {
        binding = GalleryViewEditSelectTopBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )

        binding.secondImage.setOnClickListener(this)
        binding.firstImage.setOnClickListener(this)
    }

    var clickEventListener: SelectTopListener? = null

    /**
     * For example, updateCount(3, 10) shows "3 / 10" with the select-all icon, and updateCount(10,
     * 10) shows the deselect-all icon. The same button therefore reads as "deselect" once every
     * item is chosen.
     */
    fun updateCount(currentCount: Int, maxCount: Int) {
        val text = "$currentCount / $maxCount"
        val spannable = SpannableString(text)

        binding.titleText.setText(spannable)

        if (currentCount == maxCount) {
            binding.secondImage.setImageResource(R.drawable.ic_deselect_all)
        } else {
            binding.secondImage.setImageResource(R.drawable.ic_select_all)
        }
    }


    /**
     * Clicks are told apart by view id. A null view, any other id, or a missing listener does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.second_image -> {
                clickEventListener?.onSelectAll()
            }

            R.id.first_image -> {
                clickEventListener?.onCancel()
            }
        }
    }

    interface SelectTopListener {
        fun onSelectAll()
        fun onCancel()
    }
}
