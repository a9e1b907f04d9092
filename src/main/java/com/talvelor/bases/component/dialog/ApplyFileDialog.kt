/*
 * A bottom sheet dialog whose title and colours depend on the from code passed in: 2 swaps the
 * background and text colours and shows the setup-folder title, while 1 and any other value keep
 * the default look and differ only in title. Taps on the confirm button, close icon and underlined
 * privacy policy label all go through one onClick to the optional ApplyFileCallback.
 */
package com.talvelor.bases.component.dialog

import drawable.DrawableLoader
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import app.MainApplication
import app.util2.TextStyles
import app.util4.ResourceUtil
import app.util6.StringUtils
import androidx.core.widget.ImageViewCompat
import com.talvelor.bases.R
import com.talvelor.bases.databinding.BaseDialogApplyFileBinding

class ApplyFileDialog(
    mContext: Context,
    from: Int
) : BaseBottomSheetDialog<BaseDialogApplyFileBinding>(mContext), View.OnClickListener {

    /**
     * Optional; with none set, the close icon still dismisses but nothing is reported.
     */
    var listener: ApplyFileCallback? = null

    init {
        // Touching outside the sheet does not cancel it.
        setCanceledOnTouchOutside(false)

        if (from == 2) {
            binding?.rootView?.background =
                DrawableLoader.load(MainApplication.appContext, R.drawable.base_dialog_apply_file_bg)
            binding?.tvContent?.setTextColor(ResourceUtil.getColorRes(R.color.color_33))
            binding?.tvTitle?.setTextColor(ResourceUtil.getColorRes(R.color.color_222_00))
            binding?.tvCloseTitle?.setTextColor(ResourceUtil.getColorRes(R.color.color_33_09))

            binding?.let {
                ImageViewCompat.setImageTintList(
                    it.close,
                    ColorStateList.valueOf(
                        ResourceUtil.getColorRes(R.color.color_33_09)
                    )
                )
            }
        }
        val privacyPolicy = mContext.getString(R.string.setting_privacy_policy)
        // Wrapped in <u> so fromHtml renders the policy label underlined, like a link.
        val htmlText = "<u>$privacyPolicy</u>"
        binding!!.tvCloseTitle.text = StringUtils.fromHtml(htmlText)
        binding!!.tvCloseTitle.setOnClickListener(this)
        binding!!.btnConfirm.setOnClickListener(this)
        binding!!.close.setOnClickListener(this)

        val appName = ResourceUtil.getStringRes(R.string.home_hidden_photo)
        // For example, from = 1 gives the illegal-images-discovered title, 2 the setup-folder
        // title, and 0 or 3 the is-found title, each with the app name filled in.
        val txtTitle = when (from) {
            1 -> {
                ResourceUtil.getFormattedString(R.string.home_illegal_images_discovered, appName)
            }

            2 -> {
                ResourceUtil.getFormattedString(R.string.home_setup_folder, appName)
            }

            else -> {
                ResourceUtil.getFormattedString(R.string.home_illegal_images_is_found, appName)
            }
        }

        // Highlight colour for bold tags follows the same from == 2 split as the colours above.
        val colorRes = if (from == 2) {
            R.color.color_33_09
        } else {
            R.color.color_FF
        }
        val span = TextStyles.styleBoldTagsWithOptions(this.mContext, txtTitle, false, colorRes)
        binding!!.tvTitle.text = span
    }

    interface ApplyFileCallback {
        fun onConfirm()
        fun onLinkClick()
        fun onCancel()
    }

    override fun onClick(v: View) {
        // Matches by view identity against the binding's views; any other view is ignored.
        when (v) {
            binding.btnConfirm -> {
                listener?.onConfirm()
            }

            binding.close -> {
                // Only close dismisses here; confirm and the link leave dismissal to the listener.
                dismiss()
                listener?.onCancel()
            }

            binding.tvCloseTitle -> {
                listener?.onLinkClick()
            }
        }
    }
}
