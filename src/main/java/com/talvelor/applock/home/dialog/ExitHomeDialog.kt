/*
 * Builds the exit bottom-sheet dialog: applyStyles sets window bar colors when edge-to-edge is on,
 * then on tablets restyles the exit text and button and gives the button a rounded background in
 * the theme color. It wires click and dismiss listeners on every device. Of the ad callbacks, only
 * onAdShow(ad) and onAdClick do work: both log event code 9, and onAdClick also writes the source
 * and current uptime into the shared click record. The first back key-down dismisses the dialog.
 */
package com.talvelor.applock.home.dialog

import settings.SettingsHelper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import applock.lockapps.fingerprint.password.applocker.R
import analytics.EventLogger
import com.talvelor.applock.databinding.LockDialogExitBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import resources.ResourceHelper
import listeners.DismissListener
import listeners.ExitClickListener
import admodel.AdData
import adsupport.ActivityStateHelper
import adsupport.AdListener
import fonts.FontHelper
import tracking.AppTracker

class ExitHomeDialog protected constructor() : BaseBottomSheetDialog<LockDialogExitBinding>(null), AdListener {
    /**
     * Reads the same SettingsHelper flag that applyStyles checks, so this override and the window
     * flags set below always agree.
     */
    override fun isEdgeToEdgeEnabled(): Boolean = SettingsHelper.isEdgeToEdge()

    override fun applyStyles() {
        if (SettingsHelper.isEdgeToEdge()) {
            window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setNavigationBarColor(ResourceHelper.getColor(R.color.cEFF4Fb))
            }
        }

        val topActivity = ActivityStateHelper.currentActivity
        // Tablet-only restyling. On phones, the margins, colors and font stay as inflated from the
        // layout.
        if (ActivityStateHelper.isTabletLayout(mContext)) {

            (binding.exitText.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Runs only when the existing params are MarginLayoutParams; otherwise the safe
                // cast gives null and the block is skipped. Reassigning layoutParams below makes
                // the view apply the new margin.
                topMargin = ResourceHelper.getDimen(R.dimen.dp_28)
                binding.exitText.layoutParams = this
            }
            binding.exitText.setBackgroundColor(ResourceHelper.getColor(R.color.cE1E9F8))
            binding.exitText.setTextColor(ResourceHelper.getColor(R.color.c485585))
            binding.exitText.typeface = FontHelper.getFont(R.font.poppins_semibold, mContext)

            (binding.exitButton.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = ResourceHelper.getDimen(R.dimen.dp_30)
                marginStart = ResourceHelper.getDimen(R.dimen.dp_12)
                marginEnd = ResourceHelper.getDimen(R.dimen.dp_12)
                binding.exitButton.layoutParams = this
            }

            // Any exception from parsing the theme color string lands in the catch. It builds the
            // same 10dp-radius rectangle but fills it with a fixed fallback color.
            try {
                val parsedColor = Color.parseColor(SettingsHelper.getThemeColor())
                binding.exitButton.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = ResourceHelper.getDimen(R.dimen.dp_10).toFloat()
                    setColor(parsedColor)
                }
            } catch (e: Exception) {
                val fallbackColor = ResourceHelper.getColor(R.color.c2F375C)
                binding.exitButton.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = ResourceHelper.getDimen(R.dimen.dp_10).toFloat()
                    setColor(fallbackColor)
                }
            }
        }
        // Attached outside the tablet branch, so these listeners are set on every device.
        binding.exitText.setOnClickListener(ExitClickListener(this))
        setOnDismissListener(DismissListener())
    }

    // ad
    override fun onAdLoadSuccess(ad: AdData?, placement: String?) {}

    override fun onAdLoadSuccess(ad: AdData?) {}

    override fun onAdLoadFail(placement: String?) {}

    override fun onAdLoadFail() {}

    override fun onAdImpression(ad: AdData?, placement: String?) {}

    override fun onAdImpression(ad: AdData?) {}

    override fun onAdClose(ad: AdData?) {}

    override fun onAdDisable() {}

    override fun onAdShow(placement: String?) {}

    override fun onAdClick(ad: AdData?) {
        EventLogger.logClick(9)
        val clickRecord = AppTracker.instance.clickRecord
        // uptimeMillis pauses during deep sleep, so clickTime can only be compared with other
        // uptime readings, not wall-clock time.
        val uptimeMillis = SystemClock.uptimeMillis()
        clickRecord.source = SettingsHelper.getSource()
        clickRecord.clickTime = uptimeMillis
    }

    override fun onAdShow(ad: AdData?) {
        EventLogger.logShow(9)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down of a back press dismisses the dialog. Repeats from holding the
        // key, and every other key, go to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            dismiss()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
