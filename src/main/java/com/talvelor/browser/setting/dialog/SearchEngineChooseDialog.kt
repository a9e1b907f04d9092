package com.talvelor.browser.setting.dialog

import android.content.Context
import android.util.TypedValue
import android.view.View
import app.util4.ResourceUtil
import browser.dialog.SearchEngineClickListener
import app.browsersetting.SearchEngineChoiceListener
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserDialogSearchEingineTypeBinding

class SearchEngineChooseDialog(
    context: Context,
    val engineIndex: Int,
    val listener: SearchEngineChoiceListener
) : BaseBottomSheetDialog<BrowserDialogSearchEingineTypeBinding>(context) {

    private val clickListener = SearchEngineClickListener(this)

    /**
     * Only one row is styled as selected. Index 1 marks the first row, 2 the second, and any other
     * value the third.
     */
    override fun setupViews() {
        when (engineIndex) {
            1 -> {
                binding.firstItem.setBackgroundResource(R.drawable.bg_buttons)
                binding.firstIcon.visibility = View.VISIBLE
                binding.firstLabel.setTextColor(ResourceUtil.getColorRes(R.color.text_title_wtb))
                // The pixel unit is needed because getDimensionPixelSize already returns pixels.
                // Passing the value as sp would scale it a second time.
                binding.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.text_size_10).toFloat())
            }
            2 -> {
                binding.secondItem.setBackgroundResource(R.drawable.bg_buttons)
                binding.secondIcon.visibility = View.VISIBLE
                binding.secondLabel.setTextColor(ResourceUtil.getColorRes(R.color.text_title_wtb))
                binding.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.text_size_10).toFloat())
            }
            else -> {
                binding.thirdItem.setBackgroundResource(R.drawable.bg_buttons)
                binding.thirdIcon.visibility = View.VISIBLE
                binding.thirdLabel.setTextColor(ResourceUtil.getColorRes(R.color.text_title_wtb))
                binding.thirdLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.text_size_10).toFloat())
            }
        }
    }

    override fun afterSetup() {
        // One shared listener, built around this dialog, serves all three rows.
        binding.thirdItem.setOnClickListener(clickListener)
        binding.firstItem.setOnClickListener(clickListener)
        binding.secondItem.setOnClickListener(clickListener)
    }
}
