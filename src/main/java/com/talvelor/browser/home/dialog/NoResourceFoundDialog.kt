/*
 * Shows a bottom sheet for the case where no usable resource is found. It has styled explanatory
 * text, two underlined or clickable options and an image that is mirrored in right-to-left
 * locales. afterSetup attaches the positive, negative and close listeners. setupViews prepares the
 * text and image. applyLayoutMode records the mode, hides the divider and applies the same top
 * margins in both orientations. In portrait it stretches the layout and lets the scroll view wrap
 * its content. In landscape it narrows the layout and posts a runnable to the scroll view.
 * fitScrollViewToScreen caps the scroll view so the whole layout fits the real screen height.
 */
package com.talvelor.browser.home.dialog

import app.dialog.listener2.DialogNegativeClick
import app.dialog.listener2.DialogPositiveClick
import app.dialog.listener2.NoResourceFoundDialogCloseListener
import app.lock.listeners.HapticUtils as DimensionUtils
import app.locale.LocaleHelper
import app.dispatch.DeferredRunnable
import app.util2.TextStyles
import app.util4.ResourceUtil
import app.util6.ScreenUtils
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserDialogNoResourceFoundBinding

/**
 * 无有效资源时给出提示与引导操作
 */
class NoResourceFoundDialog(context: Context) : BaseBottomSheetDialog<BrowserDialogNoResourceFoundBinding>(context) {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Holds the last mode passed to applyLayoutMode. It starts as portrait.
     */
    var layoutMode: Int = Configuration.ORIENTATION_PORTRAIT

    override fun afterSetup() {
        // tvSecond and tvThird get positive and negative click listeners, each built with this
        // dialog and 0. The root view gets the close listener.
        binding.tvSecond.setOnClickListener(DialogPositiveClick(this, 0))
        binding.tvThird.setOnClickListener(DialogNegativeClick(this, 0))
        binding.rootView.setOnClickListener(NoResourceFoundDialogCloseListener(this))
    }

    override fun setupViews() {
        // OR-ing adds the underline flag while keeping any paint flags the view already has.
        binding.tvSecond.setPaintFlags(binding.tvSecond.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        // common_description is first formatted into download_failed_error_text. TextStyles then
        // processes bold tags in the result and applies vap_rank_down_color.
        binding.tvFirst.setText(
            TextStyles.styleBoldTagsWithOptions(
                context,
                ResourceUtil.getFormattedString(
                    R.string.download_failed_error_text,
                    ResourceUtil.getStringRes(R.string.common_description)
                ),
                false,
                R.color.vap_rank_down_color
            )
        )
        if (LocaleHelper.isRtl()) {
            // A 180 degree Y rotation mirrors the image around its vertical axis.
            binding.imageView.setRotationY(180.0f)
        }
    }

    /**
     * 按屏幕方向应用不同尺寸布局
     */
    fun applyLayoutMode(mode: Int) {
        layoutMode = mode
        binding.vDivider.setVisibility(View.GONE)
        // The three top margins (32f, 12f and 28f passed to scaledDimension) are identical in both
        // branches. Only the width, the scroll view height and the posted runnable differ.
        if (layoutMode == Configuration.ORIENTATION_PORTRAIT) {
            val layoutParams = binding.constraintLayout.getLayoutParams()
            layoutParams.width = -1
            binding.constraintLayout.setLayoutParams(layoutParams)

            val layoutParam = binding.tvThirdSubtitle.getLayoutParams()
            val layoutParams1 =
                if (layoutParam is ViewGroup.MarginLayoutParams) layoutParam as ViewGroup.MarginLayoutParams else null
            if (layoutParams1 != null) {
                layoutParams1.topMargin = DimensionUtils.scaledDimension(R.dimen.content_start_margin, 32f, 0.5f).toInt()
                    .toInt()
            }
            binding.tvThirdSubtitle.setLayoutParams(layoutParams1)

            val layoutParam1 = binding.imageView.getLayoutParams()
            val layoutParams2 =
                if (layoutParam1 is ViewGroup.MarginLayoutParams) layoutParam1 as ViewGroup.MarginLayoutParams else null
            if (layoutParams2 != null) {
                layoutParams2.topMargin = DimensionUtils.scaledDimension(R.dimen.content_start_margin, 12f, 0.5f).toInt()
                    .toInt()
            }
            binding.imageView.setLayoutParams(layoutParams2)

            val layoutParam2 = binding.tvThird.getLayoutParams()
            val layoutParams3 =
                if (layoutParam2 is ViewGroup.MarginLayoutParams) layoutParam2 as ViewGroup.MarginLayoutParams else null
            if (layoutParams3 != null) {
                layoutParams3.topMargin = DimensionUtils.scaledDimension(R.dimen.content_start_margin, 28f, 0.5f).toInt()
                    .toInt()
            }
            binding.tvThird.setLayoutParams(layoutParams3)

            val layoutParams4 = binding.scrollView.getLayoutParams()
            // -2 is WRAP_CONTENT, which undoes any fixed height that fitScrollViewToScreen set
            // during an earlier landscape pass.
            layoutParams4.height = -2
            binding.scrollView.setLayoutParams(layoutParams4)
        } else {
            val layoutParams = binding.constraintLayout.getLayoutParams()
            // The width is 435/667 of the real screen width. For example, 1600 px gives 1043.48,
            // which is truncated to 1043 px.
            layoutParams.width =
                (ScreenUtils.getScreenRealWidth(context) * 435.0f / 667).toInt()
            binding.constraintLayout.setLayoutParams(layoutParams)

            val layoutParam = binding.tvThirdSubtitle.getLayoutParams()
            val layoutParams1 =
                if (layoutParam is ViewGroup.MarginLayoutParams) layoutParam as ViewGroup.MarginLayoutParams else null
            if (layoutParams1 != null) {
                layoutParams1.topMargin = DimensionUtils.scaledDimension(R.dimen.content_start_margin, 32f, 0.5f).toInt()
                    .toInt()
            }
            binding.tvThirdSubtitle.setLayoutParams(layoutParams1)

            val layoutParam1 = binding.imageView.getLayoutParams()
            val layoutParams2 =
                if (layoutParam1 is ViewGroup.MarginLayoutParams) layoutParam1 as ViewGroup.MarginLayoutParams else null
            if (layoutParams2 != null) {
                layoutParams2.topMargin = DimensionUtils.scaledDimension(R.dimen.content_start_margin, 12f, 0.5f).toInt()
                    .toInt()
            }
            binding.imageView.setLayoutParams(layoutParams2)

            val layoutParam2 = binding.tvThird.getLayoutParams()
            val layoutParams3 =
                if (layoutParam2 is ViewGroup.MarginLayoutParams) layoutParam2 as ViewGroup.MarginLayoutParams else null
            if (layoutParams3 != null) {
                layoutParams3.topMargin = DimensionUtils.scaledDimension(R.dimen.content_start_margin, 28f, 0.5f).toInt()
                    .toInt()
            }
            binding.tvThird.setLayoutParams(layoutParams3)

            // post queues the runnable on the UI thread's message queue, so it runs after this
            // method returns, not inline.
            binding.scrollView.post(DeferredRunnable(this, 4))
        }
    }

    /**
     * 横屏时限制滚动区域高度，使整个弹窗不超出屏幕
     */
    fun fitScrollViewToScreen() {
        // others is the height of everything in the layout except the scroll view, and the scroll
        // view is capped at the screen height minus that. For example, with a screen of 1080, a
        // layout of 1200 and a scroll view of 900, others is 300 and the cap is 780, so the height
        // becomes 780. Before layout, both heights are 0, so maxHeight equals the screen height
        // and nothing changes. A non-positive maxHeight also leaves the height alone.
        val others = binding.constraintLayout.height - binding.scrollView.height
        val maxHeight = ScreenUtils.getScreenRealHeight(context) - others
        if (maxHeight > 0 && binding.scrollView.height > maxHeight) {
            val layoutParams = binding.scrollView.getLayoutParams()
            layoutParams.height = maxHeight
            binding.scrollView.setLayoutParams(layoutParams)
        }
    }
}
