/*
 * Binds CleanSummaryItem entries into home-screen rows through a view-binding base adapter. Each
 * bind picks one of three looks from isHighlighted and whether the row is the recycled entry. It
 * then sets the subtitle from titleResId. Last, it uses value to choose between a loading
 * animation with a blank title, a blank title with no animation, or a formatted size.
 */
package com.talvelor.clean.home.adapter

import android.view.View
import android.view.ViewGroup
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanItemHomeBinding
import app.device.formatSizeText
import summary.CleanSummaryItem
import listeners.OnItemClickListener
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil

class CleanHomeRvAdapter(
    activity: BaseActivity<*>,
    val isHighlighted: Boolean,
    listener: OnItemClickListener<*>
) : BaseViewBindRecycleAdapter<CleanSummaryItem, CleanItemHomeBinding>(activity, listener) {

    // 图标尺寸与右边距的基准值
    val iconMargin = ResourceUtil.getDimensionPixelSize(R.dimen.dp_2)

    /**
     * item must be a CleanSummaryItem and the binding a CleanItemHomeBinding, otherwise the casts throw.
     */
    override fun bindItem(holder: GenericViewHolder<CleanItemHomeBinding>, item: CleanSummaryItem, position: Int) {
        val pageItem = item
        val binding = holder.binding

        binding.imageRightIcon.setImageResource(pageItem.iconRes)

        binding.rootView.apply {
            // Branch order matters here. The recycled-row case also requires isHighlighted, so it
            // must be tested before the plain isHighlighted branch, or that branch would swallow
            // it.
            when {
                pageItem.titleResId == R.string.clean_recycled && isHighlighted -> {
                    binding.imageLeftIcon.setImageResource(R.drawable.page_item_arrow_highlight)
                    // -0x1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
                    binding.textSubtitle.setTextColor(-0x1)
                    binding.textTitle.setTextColor(-0x1)
                    setBackgroundResource(R.drawable.page_top_bg_highlight)
                }
                isHighlighted -> {
                    binding.imageLeftIcon.setImageResource(R.drawable.page_item_arrow)
                    binding.textSubtitle.setTextColor(ResourceUtil.getColorRes(R.color.color8d8d8d_100))
                    binding.textTitle.setTextColor(ResourceUtil.getColorRes(R.color.color_1B1A1A_100))
                    setBackgroundResource(R.drawable.page_top_bg_basic)
                }
                else -> {
                    // Because isHighlighted is fixed per adapter, either every row takes this
                    // branch or none does. The resized icon params are therefore never carried by
                    // a recycled view into a highlighted look.
                    binding.imageLeftIcon.apply {
                        setImageResource(R.drawable.page_item_arrow_white)
                        val lp = layoutParams
                        if (lp is ViewGroup.MarginLayoutParams) {
                            lp.apply {
                                height = 4 * iconMargin
                                width = 4 * iconMargin
                                marginEnd = iconMargin
                            }
                            // Assigning layoutParams back, not just mutating the object, is what
                            // makes the view request a new layout with the changed size.
                            layoutParams = lp
                        }
                    }
                    binding.textSubtitle.setTextColor(ResourceUtil.getColorRes(R.color.color8d8d8d_100))
                    binding.textTitle.setTextColor(ResourceUtil.getColorRes(R.color.color_1B1A1A_100))
                    setBackgroundResource(R.drawable.page_top_bg_basic)
                }
            }
        }

        // 设置标题文本
        binding.textSubtitle.setText(ResourceUtil.getStringRes(pageItem.titleResId))

        // 处理尺寸显示逻辑
        val size = pageItem.value
        binding.lottieView.apply {
            when {
                // A null value gets the loading animation and an empty title. The highlighted
                // recycled row uses the unlock animation; every other row uses the scan animation.
                size == null -> {
                    binding.textTitle.setText("")
                    visibility = View.VISIBLE

                    if (pageItem.titleResId == R.string.clean_recycled && isHighlighted) {
                        setAnimation("lottie_unlock_loading.json")
                    } else {
                        setAnimation("lottie_scan_loading.json")
                    }
                    playAnimation()
                }
                // -1L hides the animation and blanks the title. Every other value, 0 included,
                // falls to the next branch and is shown as a formatted size.
                size == -1L -> {
                    visibility = View.GONE
                    binding.textTitle.setText("")
                }
                else -> {
                    binding.textTitle.setText(formatSizeText(pageItem.value!!))
                    visibility = View.GONE
                    cancelAnimation()
                }
            }
        }
    }
}
