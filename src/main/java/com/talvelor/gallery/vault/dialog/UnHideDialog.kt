/*
 * A bottom sheet with two unhide options, one labelled with the restore folder whose path is
 * shown. isUnHideSelected holds the current choice. setupViews fills the labels, and afterSetup
 * gives both option dividers and both buttons listeners that hold this dialog. selectOption moves
 * the selection mark and the highlighted label from one option to the other.
 */
package com.talvelor.gallery.vault.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.ui.callbacks3.UnHideCancelClickListener
import app.ui.callbacks3.UnHideConfirmClickListener
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryDialogUnHideBinding
import app.media2.MediaFileUtils
import app.util4.ResourceUtil
import handlers.SwitchClickListener
import app.gallery.ui.VaultClickListener

@SuppressLint("CheckResult")
class UnHideDialog(
    context: Context,
    @JvmField val title: String?,
    @JvmField val onHideModeChanged: ((Boolean) -> Unit)?
) :
    BaseBottomSheetDialog<GalleryDialogUnHideBinding>(context) {

    /**
     * Starts true to match setupViews, which selects secondImage.
     */
    @JvmField
    var isUnHideSelected = true

    override fun setupViews() {
        binding.secondImage.setSelected(true)
        // A null or empty title falls back to the restore string.
        binding.fourthText.setText(if (TextUtils.isEmpty(title)) ResourceUtil.getStringRes(R.string.gallery_restore) else title)

        binding.secondText.setText(MediaFileUtils.getRestoreDirPath())
        // The second option's label: unhide into the restore folder shown under it.
        binding.firstText.setText(ResourceUtil.getStringRes(R.string.vault_unhide_to_restore_folder))
    }

    override fun afterSetup() {
        binding.secondDivider.setOnClickListener(SwitchClickListener(this, 1))
        binding.firstDivider.setOnClickListener(VaultClickListener(this, 1))
        binding.secondButton.setOnClickListener(UnHideConfirmClickListener(this))
        binding.firstButton.setOnClickListener(UnHideCancelClickListener(this))
    }

    @SuppressLint("CheckResult")
    fun selectOption(unHide: Boolean) {
        // Picking the current option again returns early, so repeated taps change nothing.
        if (isUnHideSelected == unHide) return

        isUnHideSelected = unHide
        // true highlights secondImage and thirdText, and false highlights firstImage and
        // firstText. The other option's label takes the hint color.
        if (isUnHideSelected) {
            binding.secondImage.setSelected(true)
            binding.firstImage.setSelected(false)
            binding.thirdText.setTextColor(ResourceUtil.getColorRes(R.color.gallery_color_text))
            binding.firstText.setTextColor(ResourceUtil.getColorRes(R.color.gallery_color_text_hint))
        } else {
            binding.secondImage.setSelected(false)
            binding.firstImage.setSelected(true)
            binding.thirdText.setTextColor(ResourceUtil.getColorRes(R.color.gallery_color_text_hint))
            binding.firstText.setTextColor(ResourceUtil.getColorRes(R.color.gallery_color_text))
        }
    }


    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
