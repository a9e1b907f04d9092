/*
 * Shows a bottom-sheet error prompt whose title, message and button text depend on the connected
 * flag given at construction. The connected case uses time-out and parsing-retry strings, and the
 * other case uses no-network strings. setupViews fills in the texts and wires the clicks.
 * applyLayoutForOrientation is called separately with a Configuration orientation value: portrait
 * stretches the content to full width, and any other value uses 435/667 of the real screen width.
 * Each branch sets its own top margins for the message and the button.
 */
package com.talvelor.browser.home.dialog

import app.dialog.listener2.NetworkRetryClickListener
import app.lock.listeners.HapticUtils as DimensionUtils
import app.util4.ResourceUtil
import app.util6.ScreenUtils
import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserDialogNetworkErrorBinding

/**
 * 网络错误时展示的提示弹窗
 */
class NetworkErrorDialog(context: Context, val connected: Boolean, val onRetry: Function0<Unit>?) : BaseBottomSheetDialog<BrowserDialogNetworkErrorBinding>(context) {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun setupViews() {
        // When connected is true, the button reads network_error_parsing_retry; when it is false,
        // the button reads open_setting, so the same button is labelled differently in each case.
        if (connected) {
            binding.messageText.setText(ResourceUtil.getStringRes(R.string.download_fail_request_time_out))
            binding.titleText.setText(ResourceUtil.getStringRes(R.string.download_fail_description_no_info))
            binding.retryButton.setText(ResourceUtil.getStringRes(R.string.network_error_parsing_retry))
        } else {
            binding.messageText.setText(ResourceUtil.getStringRes(R.string.download_fail_detail_network))
            binding.titleText.setText(ResourceUtil.getStringRes(R.string.download_fail_description_no_network))
            binding.retryButton.setText(ResourceUtil.getStringRes(R.string.open_setting))
        }
        // The retry behaviour lives in NetworkRetryClickListener, which is built with this dialog.
        // The icon and the root view only close the dialog.
        binding.retryButton.setOnClickListener(NetworkRetryClickListener(this))
        binding.errorIcon.setOnClickListener { dismiss() }
        binding.rootView.setOnClickListener { dismiss() }
    }

    /**
     * 根据屏幕方向调整弹窗布局
     */
    fun applyLayoutForOrientation(orientation: Int) {
        // Only ORIENTATION_PORTRAIT takes this branch. Landscape, square and undefined
        // orientations all fall through to the else branch.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val layoutParams = binding.contentLayout.getLayoutParams()
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the content spans the full width of
            // its parent.
            layoutParams.width = -1
            binding.contentLayout.setLayoutParams(layoutParams)
            val layoutParam = binding.messageText.getLayoutParams()
            val layoutParams1 =
                if (layoutParam is ViewGroup.MarginLayoutParams) layoutParam as ViewGroup.MarginLayoutParams else null
            if (layoutParams1 != null) {
                // Portrait passes 24f here and 38f for the button to
                // DimensionUtils.scaledDimension, against 20f and 28f in the else branch. The
                // Float result is truncated to whole pixels.
                layoutParams1.topMargin = DimensionUtils.scaledDimension(R.dimen.content_start_margin, 24f, 0.5f).toInt()
                    .toInt()
            }
            binding.messageText.setLayoutParams(layoutParams1)
            val layoutParam1 = binding.retryButton.getLayoutParams()
            val layoutParams2 =
                if (layoutParam1 is ViewGroup.MarginLayoutParams) layoutParam1 as ViewGroup.MarginLayoutParams else null
            if (layoutParams2 != null) {
                layoutParams2.topMargin = DimensionUtils.scaledDimension(R.dimen.content_start_margin, 38f, 0.5f).toInt()
                    .toInt()
            }
            binding.retryButton.setLayoutParams(layoutParams2)
        } else {
            val layoutParams = binding.contentLayout.getLayoutParams()
            layoutParams.width =
                (ScreenUtils.getScreenRealWidth(context) * 435.0f / 667).toInt()
            binding.contentLayout.setLayoutParams(layoutParams)

            val layoutParam = binding.messageText.getLayoutParams()
            val layoutParams1 = layoutParam as? ViewGroup.MarginLayoutParams
            if (layoutParams1 != null) {
                layoutParams1.topMargin = DimensionUtils.scaledDimension(R.dimen.content_start_margin, 20f, 0.5f).toInt()
                    .toInt()
            }
            binding.messageText.setLayoutParams(layoutParams1)

            val layoutParam1 = binding.retryButton.getLayoutParams()
            val layoutParams2 = layoutParam1 as? ViewGroup.MarginLayoutParams
            if (layoutParams2 != null) {
                layoutParams2.topMargin = DimensionUtils.scaledDimension(R.dimen.content_start_margin, 28f, 0.5f).toInt()
                    .toInt()
            }
            binding.retryButton.setLayoutParams(layoutParams2)
        }
    }
}
