/*
 * Shows a bottom sheet explaining why a permission is needed. The notBrowser flag picks the colour
 * scheme and the message template. The constructor formats that template, splits it on blank lines
 * into paragraphs and places them in the body rows. The last paragraph becomes a link line. Taps
 * on the request button and the close icon go to a PermissionDialogListener, which the caller sets
 * after construction.
 */
package com.talvelor.bases.component.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.MainApplication
import com.talvelor.bases.R
import com.talvelor.bases.databinding.BaseDialogWhyNeedPermissionBinding
import listeners.ScrollChangeListener
import app.util4.ResourceUtil
import app.cue.StringUtils
import app.util2.TextStyles
import androidx.appcompat.content.res.AppCompatResources

class WhyNeedPermissionDialog(mContext: Context, notBrowser: Boolean) :
    BaseBottomSheetDialog<BaseDialogWhyNeedPermissionBinding>(mContext), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Stays null until the caller assigns it. While it is null, the request button does nothing,
     * and the close icon still dismisses the dialog.
     */
    @JvmField
    var listener: PermissionDialogListener? = null

    init {
        // Outside taps are ignored, so apart from system cancellation the close icon is the way
        // the dialog closes itself.
        setCanceledOnTouchOutside(false)
        // Only the false branch restyles the background, title, body rows, usage line and ivOpen.
        // With notBrowser true, every view keeps its layout styling.
        if (!notBrowser) {
            binding.rootView.background =
                AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.bg_dialog_round_12)

            binding.permissionPageTitle.setTextColor(
                ResourceUtil.getColorRes(R.color.standard_neutral0)
            )
            binding.permissionPageCall.setTextColor(
                ResourceUtil.getColorRes(R.color.standard_neutral30)
            )
            binding.permissionPageInstalled.setTextColor(
                ResourceUtil.getColorRes(R.color.standard_neutral30)
            )
            binding.permissionPageStorage.setTextColor(
                ResourceUtil.getColorRes(R.color.standard_neutral30)
            )
            binding.permissionExplain.setTextColor(
                ResourceUtil.getColorRes(R.color.standard_neutral30)
            )
            binding.permissionPageUsage.setTextColor(
                ResourceUtil.getColorRes(R.color.standard_neutral70)
            )

            binding.ivOpen.background =
                AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.corner_8_neutral100_bg)
        }

        binding.btnRequest.setOnClickListener(this)
        binding.ivPermission.setOnClickListener(this)

        val context = getContext()

        // The template is chosen by the same flag. It gets two format arguments: the permission
        // name string first, then the app name.
        val input = context.resources.getString(
            if (!notBrowser) R.string.why_need_permission_tip_new else R.string.why_need_permission_tip,
            context.resources.getString(R.string.permission_draw_app),
            context.resources.getString(R.string.app_name)
        )

        // A message with no blank line is never split, so the rows keep whatever text the layout
        // gives them.
        if (!TextUtils.isEmpty(input) && input.contains("\n\n")) {
            // The tint for bold spans uses the same neutral60/neutral70 pair as the link colour
            // below, so both follow the flag.
            val bgColor =
                if (notBrowser) R.color.standard_neutral60 else R.color.standard_neutral70
            // Any exception from splitting or styling is swallowed. Rows set before the throw keep
            // their new text, and later rows keep the layout text.
            try {
                // The message is expected to hold five paragraphs separated by blank lines
                val split = input.split("\n\n").toTypedArray()
                // Any other count sets nothing. For example, a template that yields four or six
                // parts leaves all five rows untouched.
                if (split.size == 5) {
                    // The first paragraph goes through HTML parsing. Paragraphs two to four get
                    // bold-tag styling instead.
                    binding.permissionPageCall.text = StringUtils.fromHtml(split[0])
                    binding.permissionPageInstalled.text =
                        TextStyles.styleBoldTagsWithOptions(mContext, split[1], false, bgColor)
                    binding.permissionPageStorage.text =
                        TextStyles.styleBoldTagsWithOptions(mContext, split[2], false, bgColor)
                    binding.permissionExplain.text =
                        TextStyles.styleBoldTagsWithOptions(mContext, split[3], false, bgColor)
                    // The fifth paragraph has a fixed help-page address appended and is rendered
                    // as link text in the flag's colour.
                    TextStyles.setLinkText(
                        binding.permissionPageUsage,
                        split[4] + "https://support.google.com/googleplay/android-developer/answer/10467955",
                        if (notBrowser) R.color.standard_neutral60 else R.color.standard_neutral70
                    )
                }
            } catch (_: Exception) {
            }
        }

        // The scroll listener receives the dialog itself, so it can act on the sheet as the
        // content scrolls.
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this))
    }

    /**
     * Views are matched by identity against the bound views, so clicks from any other view fall
     * through and do nothing.
     */
    override fun onClick(view: View) {
        if (view === binding.btnRequest) {
            // The dialog stays open here, and the listener decides whether to dismiss it.
            listener?.onConfirm()
        } else if (view === binding.ivPermission) {
            // The dialog is dismissed before onCancel runs, so the listener sees it already
            // closed.
            dismiss()
            listener?.onCancel()
        }
    }

    interface PermissionDialogListener {
        fun onConfirm()
        fun onCancel()
    }
}
