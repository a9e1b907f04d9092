/*
 * A bottom sheet dialog that offers to open the app's system settings page or to close. setupViews
 * styles three texts and, when notBrowser is false, applies another background, text colours and
 * message; afterSetup wires the two debounced buttons to the optional RefuseCallback.
 * applyLayoutMode switches widths and margins between a full-width layout for mode 1 and a
 * narrower one for any other mode, and uses !! on the binding, so it needs the binding to exist.
 */
package com.talvelor.bases.component.dialog

import drawable.DrawableLoader
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.MainApplication
import app.lock.listeners.HapticUtils
import app.util2.TextStyles
import resutil.AppSettingsOpener
import app.util4.ResourceUtil
import app.util6.ScreenUtils
import com.talvelor.bases.R
import com.talvelor.bases.databinding.BaseDialogStoragePermissionRefuseBinding
import dialogs.ShowFocusRunnable
import listeners.DebounceClickListener

class StoragePermissionRefuseDialog(
    context: Context,
    val notBrowser: Boolean
) : BaseBottomSheetDialog<BaseDialogStoragePermissionRefuseBinding>(context) {

    /**
     * Optional; without it the buttons still open settings or dismiss.
     */
    var callback: RefuseCallback? = null
    /**
     * Recorded by applyLayoutMode; 1 selects the full-width layout, any other value the narrow
     * one.
     */
    var layoutMode = 1

    override fun afterSetup() {
        binding?.storagePermissionRefuseRequestBt?.setOnClickListener(object :
            DebounceClickListener() {
            override fun mFilterClick(v: View) {
                // Settings are opened and onConfirm is called, but the dialog is not dismissed
                // here.
                AppSettingsOpener.openAppSettings(mContext)
                callback?.onConfirm()
            }
        })

        binding?.storagePermissionRefuseLogo?.setOnClickListener(object :
            DebounceClickListener() {
            override fun mFilterClick(v: View) {
                // Dismisses first, then notifies, so the callback runs with the dialog already
                // closing.
                dismiss()
                callback?.onCancel()
            }
        })
    }

    override fun setupViews() {
        // When notBrowser is false the card gets another background, the texts are recoloured and
        // Tv3 shows the rendered-impossible message.
        if (!notBrowser) {
            binding?.storagePermissionRefuseLl1?.background =
                DrawableLoader.load(MainApplication.appContext, R.drawable.base_dialog_apply_file_bg)
            binding?.storagePermissionRefuseTv4?.setTextColor(ResourceUtil.getColorRes(R.color.color_33))
            binding?.storagePermissionRefuseTv3?.setTextColor(ResourceUtil.getColorRes(R.color.color_222_00))
            binding?.storagePermissionRefuseTv5?.setTextColor(ResourceUtil.getColorRes(R.color.color_33))
            binding?.storagePermissionRefuseTv5?.background = DrawableLoader.load(
                MainApplication.appContext,
                R.drawable.base_bg_rect_filled_oe_8cap
            )
            binding?.storagePermissionRefuseTv1?.setTextColor(
                ResourceUtil.getColorRes(R.color.color_33)
            )
            binding?.storagePermissionRefuseTv6?.setTextColor(
                ResourceUtil.getColorRes(R.color.color_33)
            )
            binding?.storagePermissionRefuseTv2?.setTextColor(
                ResourceUtil.getColorRes(R.color.color_33)
            )

            binding?.storagePermissionRefuseTv3?.text = ResourceUtil.getStringRes(R.string.folder_permission_lock_rendered_impossible)
        }


        // Bold-tag highlight colour for the three styled texts: color_F3 when notBrowser is true,
        // otherwise color_33_09.
        val colorRes = if (notBrowser) {
           R.color.color_F3
        } else {
            R.color.color_33_09
        }
        val txtTitle = ResourceUtil.getStringRes(R.string.folder_permission_privacy_shield)
        // Each string goes through the same flag and colour, so the three texts are highlighted
        // alike.
        val s = TextStyles.styleBoldTagsWithOptions(
            mContext,
            txtTitle,
            false,
            colorRes
        )

        val txtPhoto = ResourceUtil.getStringRes(R.string.home_media_photos)
        val txtPhotoSpan = TextStyles.styleBoldTagsWithOptions(
            mContext,
            txtPhoto,
            false,
            colorRes
        )

        val txtVideo = ResourceUtil.getStringRes(R.string.setting_vault_video)
        val txtVideoSpan = TextStyles.styleBoldTagsWithOptions(
            mContext,
            txtVideo,
            false,
            colorRes
        )

        binding?.storagePermissionRefuseTv1?.text = s
        binding?.storagePermissionRefuseTv6?.text = txtPhotoSpan
        binding?.storagePermissionRefuseTv2?.text = txtVideoSpan
    }

    fun applyLayoutMode(layoutMode: Int) {
        this.layoutMode = layoutMode;
        // Padding is cleared first so both modes start from the same baseline.
        binding!!.storagePermissionRefuseLl2.setPadding(0, 0, 0, 0)

        if (this.layoutMode == 1) {
            // Mode 1 stretches the card to the parent width.
            binding!!.storagePermissionRefuseLl1.layoutParams.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                binding!!.storagePermissionRefuseLl1.setLayoutParams(this)
            }

            val lp3 = binding!!.storagePermissionRefuseLogoBig.layoutParams as? ViewGroup.MarginLayoutParams
            lp3?.run {
                // Each margin comes from scaledDimension with the same dimen and 0.5f but its own
                // base value: 20, 34 and 30 here against 10, 16 and 15 in the other mode.
                topMargin = HapticUtils.scaledDimension(R.dimen.bubble_padding_1, 20f, 0.5f).toInt()
            }
            // The edited params are assigned back so the view requests a new layout.
            binding!!.storagePermissionRefuseLogoBig.layoutParams = lp3


            val lp4 = binding!!.storagePermissionRefuseTv5.layoutParams as? ViewGroup.MarginLayoutParams
            lp4?.run {
                topMargin = HapticUtils.scaledDimension(R.dimen.bubble_padding_1, 34f, 0.5f).toInt()
            }
            binding!!.storagePermissionRefuseTv5.layoutParams = lp4


            val lp5 = binding!!.storagePermissionRefuseRequestBt.layoutParams as? ViewGroup.MarginLayoutParams
            lp5?.run {
                topMargin = HapticUtils.scaledDimension(R.dimen.bubble_padding_1, 30f, 0.5f).toInt()
            }
            binding!!.storagePermissionRefuseRequestBt.layoutParams = lp5

            // In mode 1 the scroll view shrinks to its content height and the separator is hidden.
            binding!!.storagePermissionRefuseScrollview.layoutParams.run {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding!!.storagePermissionRefuseScrollview.setLayoutParams(this)
            }

            binding!!.storagePermissionRefuseSeparator.visibility = View.GONE

        } else {
            binding!!.storagePermissionRefuseLl1.layoutParams.run {
                // Width is the real screen width scaled by 435/667; for example, a 1334 px screen
                // gives 1334 × 435 / 667 = 870 px.
                width = (ScreenUtils.getScreenRealWidth(mContext) * 435f / 667).toInt()
                binding!!.storagePermissionRefuseLl1.setLayoutParams(this)
            }

            val lp3 = binding!!.storagePermissionRefuseLogoBig.layoutParams as? ViewGroup.MarginLayoutParams
            lp3?.run {
                topMargin = HapticUtils.scaledDimension(R.dimen.bubble_padding_1, 10f, 0.5f).toInt()
            }
            binding!!.storagePermissionRefuseLogoBig.layoutParams = lp3

            val lp4 = binding!!.storagePermissionRefuseTv5.layoutParams as? ViewGroup.MarginLayoutParams
            lp4?.run {
                topMargin = HapticUtils.scaledDimension(R.dimen.bubble_padding_1, 16f, 0.5f).toInt()
            }
            binding!!.storagePermissionRefuseTv5.layoutParams = lp4



            val lp5 = binding!!.storagePermissionRefuseRequestBt.layoutParams as? ViewGroup.MarginLayoutParams
            lp5?.run {
                val physicalMinimalInPx = HapticUtils.scaledDimension(R.dimen.bubble_padding_1, 15f, 0.5f).toInt()
                topMargin = physicalMinimalInPx
            }
            binding!!.storagePermissionRefuseRequestBt.layoutParams = lp5

            // Posted to the scroll view's queue, so ShowFocusRunnable runs after the layout
            // changes above are requested.
            binding!!.storagePermissionRefuseScrollview.post(ShowFocusRunnable(this))
        }

    }

    /**
     * onConfirm follows the settings button; onCancel follows the close logo after dismissal.
     */
    interface RefuseCallback {
        fun onConfirm()

        fun onCancel()
    }

}
