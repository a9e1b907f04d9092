/*
 * Bottom sheet with three search engine rows. It marks the row matching engineIndex with a
 * background, a visible marker image and restyled text. All three rows share one
 * SearchEngineClickListener, built from this dialog.
 */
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

    /**
     * Created once with this dialog, so every row tap reaches the same handler instance.
     */
    private val clickListener = SearchEngineClickListener(this)

    override fun setupViews() {
        // Index 1 marks llSelectGoogleSearch, 2 marks llSelectGoogleVoice, and any other value, 0
        // included, marks llSelectLocation. Unmarked rows keep their layout defaults.
        when (engineIndex) {
            1 -> {
                binding.llSelectGoogleSearch.setBackgroundResource(R.drawable.bg_buttons)
                binding.imageArrow.visibility = View.VISIBLE
                binding.textView2.setTextColor(ResourceUtil.getColorRes(R.color.text_title_wtb))
                // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the size
                // from being scaled a second time, as an sp unit would.
                binding.textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.text_size_10).toFloat())
            }
            2 -> {
                binding.llSelectGoogleVoice.setBackgroundResource(R.drawable.bg_buttons)
                binding.imageChoose.visibility = View.VISIBLE
                binding.textView3.setTextColor(ResourceUtil.getColorRes(R.color.text_title_wtb))
                binding.textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.text_size_10).toFloat())
            }
            else -> {
                binding.llSelectLocation.setBackgroundResource(R.drawable.bg_buttons)
                binding.imageFeedBack.visibility = View.VISIBLE
                binding.textView4.setTextColor(ResourceUtil.getColorRes(R.color.text_title_wtb))
                binding.textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.text_size_10).toFloat())
            }
        }
    }

    override fun afterSetup() {
        // Rows respond to taps only once this hook has attached the shared listener.
        binding.llSelectLocation.setOnClickListener(clickListener)
        binding.llSelectGoogleSearch.setOnClickListener(clickListener)
        binding.llSelectGoogleVoice.setOnClickListener(clickListener)
    }
}
