/*
 * Supplies the pages of the download guide pager and chooses each page's content by adapter
 * position, not by the item value. Each bind first sets the views that differ between the image
 * pages and page 3, then sets the per-step title and drawable for pages 0 to 2. The constructor
 * works out one image width cap from the real screen size, and bindItem applies it to every image
 * page.
 */
package com.talvelor.browser.download.adapter

import android.view.View
import app.recycler.GenericViewHolder
import app.util2.TextStyles
import app.util4.ResourceUtil
import app.util6.ScreenUtils
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserPageDownloadGuideBinding
import com.talvelor.browser.download.DownloadGuideActivity

/**
 * Pages 0 to 2 show a title, an image and the layout's note, and page 3 shows only the step and subtitle text.
 */
class DownloadGuideVpAdapter(activity: DownloadGuideActivity) : BaseViewBindRecycleAdapter<Any?, BrowserPageDownloadGuideBinding>(activity) {

    /**
     * Zero means no cap. Only the constructor sets this value.
     */
    private var maxImageWidth = 0

    init {
        // The value compared against the screen width is the real height times 0.502918, times
        // 375/320. For a 2400 px tall screen that gives about 1414.5.
        val screenHeight: Double = (ScreenUtils.getScreenRealHeight(mContext) * 0.502918 * 375 / 320 )
        val screenWidth: Double = ScreenUtils.getScreenRealWidth(mContext).toDouble()
        // The cap is set only when the width is smaller than that value. For example, a 1080 px
        // wide screen against 1414.5 caps images at 1080, while a wider screen leaves
        // maxImageWidth at 0.
        if (screenWidth < screenHeight) {
            maxImageWidth = screenWidth.toInt()
        }
    }

    override fun bindItem(holder: GenericViewHolder<BrowserPageDownloadGuideBinding>, item: Any?, position: Int) {
        // The cast only requires an Int; the value is not used afterwards.
        val value = item as Int
        val viewBinding = holder.binding
        // Each branch sets every view that the two page kinds show differently, because a recycled
        // holder may last have shown the other kind of page.
        if (position != 3) {
            (viewBinding as BrowserPageDownloadGuideBinding).apply {
                subtitleText.visibility = View.GONE
                stepOneText.visibility = View.GONE
                stepTwoText.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                guideImage.visibility = View.VISIBLE
                guideDividerTop.visibility = View.VISIBLE
                // Only the width is changed; the image's height is left to the layout.
                if (maxImageWidth != 0) {
                    val layoutParams = guideImage.layoutParams
                    layoutParams.width = maxImageWidth
                    guideImage.layoutParams = layoutParams
                }
            }
        } else {
            (viewBinding as BrowserPageDownloadGuideBinding).apply {
                subtitleText.visibility = View.VISIBLE
                stepOneText.visibility = View.VISIBLE
                stepTwoText.visibility = View.GONE
                titleText.visibility = View.GONE
                guideImage.visibility = View.GONE
                guideDividerTop.visibility = View.GONE
            }
        }
        // Page 3 has no case here, so its title and image keep whatever a layout or an earlier
        // bind left. Both are hidden by the else branch above.
        when (position) {
            // Every step title goes through the same styling call with the same color and flag;
            // only the string and the drawable differ from page to page.
            0 -> {
                (viewBinding as BrowserPageDownloadGuideBinding).apply {
                    titleText.text =
                        TextStyles.styleBoldTagsWithOptions(
                            mContext,
                            ResourceUtil.getStringRes(R.string.download_guide_step_1_title),
                            false,
                            R.color.color_f04d57
                        )
                    guideImage.setImageResource(R.drawable.download_guide_step_1)
                }
            }
            1 -> {
                (viewBinding as BrowserPageDownloadGuideBinding).apply {
                    titleText.text =
                        TextStyles.styleBoldTagsWithOptions(
                            mContext,
                            ResourceUtil.getStringRes(R.string.download_guide_step_2_title),
                            false,
                            R.color.color_f04d57
                        )
                    guideImage.setImageResource(R.drawable.download_guide_step_2)
                }
            }
            2 -> {
                (viewBinding as BrowserPageDownloadGuideBinding).apply {
                    titleText.text =
                        TextStyles.styleBoldTagsWithOptions(
                            mContext,
                            ResourceUtil.getStringRes(R.string.download_guide_step_3_title),
                            false,
                            R.color.color_f04d57
                        )
                    guideImage.setImageResource(R.drawable.download_guide_step_3)
                }
            }
        }
    }
}
