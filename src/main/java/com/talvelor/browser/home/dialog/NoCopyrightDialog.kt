package com.talvelor.browser.home.dialog

import app.analytics2.LockReporter
import app.common.UrlHelper
import app.dialog.listener2.NoCopyrightDialogButtonListener
import app.dialog.listener2.NoCopyrightDialogCloseListener
import app.util2.TextStyles
import app.util4.ResourceUtil
import app.util6.ScreenUtils
import android.content.Context
import android.content.res.Configuration
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserDialogNoCopyrightBinding

/**
 * 版权相关说明弹窗
 */
class NoCopyrightDialog(context: Context, val url: String) : BaseBottomSheetDialog<BrowserDialogNoCopyrightBinding>(context) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun setupViews() {
        val stringRes = ResourceUtil.getStringRes(R.string.copyright_description)
        val siteName = UrlHelper.getSiteName(context, url)
        // 将文案中的站点名替换为当前网站名
        val replace = stringRes.replace("YouTube", siteName)
        binding.titleText.setText(
            TextStyles.styleBoldTagsWithOptions(context, replace, false, R.color.vap_rank_down_color)
        )
        binding.messageText.setOnClickListener(NoCopyrightDialogCloseListener(this))
        binding.rootView.setOnClickListener(NoCopyrightDialogButtonListener(this))
        // The analytics event is sent each time setupViews runs, with a fixed category and action.
        LockReporter.sendEvent("web_download", "web_download_policy_show")
    }

    /**
     * 根据屏幕方向调整弹窗宽度
     */
    fun applyLayoutForOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val layoutParams = binding.contentLayout.getLayoutParams()
            layoutParams.width = -1
            binding.contentLayout.setLayoutParams(layoutParams)
        } else {
            val layoutParams = binding.contentLayout.getLayoutParams()
            // This uses the same 435/667 ratio as the other dialogs in this package, truncated
            // toward zero.
            layoutParams.width =
                (ScreenUtils.getScreenRealWidth(context) * 435.0f / 667).toInt()
            binding.contentLayout.setLayoutParams(layoutParams)
        }
    }
}
