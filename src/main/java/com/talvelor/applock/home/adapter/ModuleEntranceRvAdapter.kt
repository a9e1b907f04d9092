/*
 * Shows the home screen's module shortcut tiles in two view types: type 0 is a static icon tile
 * with an optional direction arrow, and type 1 is an animated Lottie tile with a badge label. Both
 * types size each tile to a quarter of the screen width less a margin, and in compact mode both
 * shrink the icon or animation to a scaled size. refresh rebuilds the item list from
 * HomeModuleConfig, and clearNewBadges removes badges one item per call. The most recently bound
 * animation view is kept weakly in lottieView.
 */
package com.talvelor.applock.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.locale.LocaleHelper
import app.lock.listeners.HapticUtils
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import app.util4.ResourceUtil
import app.util6.ScreenUtils
import com.airbnb.lottie.LottieAnimationView
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemHomeModuleEntranceAnimBinding
import com.talvelor.applock.databinding.LockItemHomeModuleEntranceBinding
import com.talvelor.applock.home.HomeActivity
import com.talvelor.applock.home.allfeatures.HomeModuleConfig
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import java.lang.ref.WeakReference
import module.ModuleEntranceItem

class ModuleEntranceRvAdapter(
    val activity: HomeActivity,
    val compact: Boolean,
    clickListener: HomeActivity.ModuleClickListener
) : BaseMultiItemVbRecAdapter<ModuleEntranceItem>(
    activity,
    clickListener
) {
    /**
     * Most recently bound type 1 animation view; being weak, it does not keep that view from being
     * garbage collected, so readers must expect null from get().
     */
    var lottieView: WeakReference<LottieAnimationView?>? = null

    /**
     * Type 0 maps to the static tile binding and type 1 to the animated one; bindItem branches on
     * the same two numbers.
     */
    init {
        registerItemType(0, LockItemHomeModuleEntranceBinding::class.java)
        registerItemType(1, LockItemHomeModuleEntranceAnimBinding::class.java)
    }

    override fun bindItem(
        holder: ViewBindingHolder,
        bean: ModuleEntranceItem?,
        position: Int
    ) {
        val moduleBean = bean
        val context: Context = mContext
        val compact = compact
        if (holder != null && holder.viewType == 0) {
            val binding = holder.castBinding(LockItemHomeModuleEntranceBinding::class.java)
            if (binding != null && moduleBean != null) {
                val itemWidth: Int
                val icon = binding.icon
                // Compact mode overrides the icon's width and height with the same scaled value;
                // otherwise the layout's own size stands.
                if (compact) {
                    val params = icon.layoutParams
                    params.width =
                        HapticUtils.scaledDimension(2131100183, 44f, 0.5f).toInt()
                    params.height =
                        HapticUtils.scaledDimension(2131100183, 44f, 0.5f)
                            .toInt()
                    icon.layoutParams = params
                }
                icon.setImageResource(moduleBean.iconRes)
                val title = ResourceUtil.getStringRes(moduleBean.titleRes)
                binding.title.text = title
                // The arrow image follows layout direction, so RTL locales get the rtl drawable.
                if (moduleBean.showArrow) {
                    val itemArrow = binding.arrow
                    itemArrow.visibility = View.VISIBLE
                    if (LocaleHelper.isRtl()) {
                        itemArrow.setImageResource(R.drawable.home_guide_arrow_rtl)
                    } else {
                        itemArrow.setImageResource(R.drawable.home_guide_arrow_ltr)
                    }
                } else {
                    binding.arrow.visibility = View.GONE
                }
                val parentWidth: Int = ScreenUtils.getScreenWidth(context)
                val parentMargin: Int = ResourceUtil.getDimensionPixelSize(2131100184)
                // Example: a 1080 px screen with a 40 px margin gives (1080 - 40) / 4 = 260 px per
                // tile, the float result truncated to an int, so four tiles fit across.
                itemWidth = ((parentWidth - parentMargin).toFloat() / 4).toInt()
                val itemParams = binding.root.layoutParams
                itemParams.width = itemWidth
                binding.root.layoutParams = itemParams
            }
        } else if (holder != null && holder.viewType == 1) {
            val binding = holder.castBinding(LockItemHomeModuleEntranceAnimBinding::class.java)
            if (binding != null && moduleBean != null) {
                val mLottieView = binding.animation
                if (compact) {
                    val params = mLottieView.layoutParams
                    params.width = HapticUtils.scaledDimension(2131100183, 44f, 0.5f)
                        .toInt()
                    params.height =
                        HapticUtils.scaledDimension(2131100183, 44f, 0.5f).toInt()
                    mLottieView.layoutParams = params
                }
                val isRtl = LocaleHelper.isRtl()
                val mTalkBack = binding.title
                // The badge label's background shape is mirrored for RTL, using a top-start shape
                // instead of top-end.
                if (isRtl) {
                    mTalkBack.setBackgroundResource(R.drawable.shape_top_start)
                } else {
                    mTalkBack.setBackgroundResource(R.drawable.shape_top_end)
                }
                // Only badged items get the count text, subtitle, animation file and resized
                // label; without a badge, none of these are set here.
                if (moduleBean.hasNewBadge) {
                    val suffix: String = ResourceUtil.getStringRes(R.string.home_clean_boost)
                    // Example: badgeCount 3 shows as "3" directly followed by the home_clean_boost
                    // string, with no space added.
                    mTalkBack.text = moduleBean.badgeCount.toString() + suffix
                    val subtitleText: String = ResourceUtil.getStringRes(R.string.quicklyOptimize)
                    binding.subtitle.text = subtitleText
                    mLottieView.setAnimation("lottie_home_clean_plan3.json")
                    val talkbackTextParams = mTalkBack.layoutParams
                    // Width and start margin are changed only when the label's params support
                    // margins.
                    if (talkbackTextParams is ViewGroup.MarginLayoutParams) {
                        talkbackTextParams.width =
                            HapticUtils.scaledDimension(2131100183, 40f, 0.5f)
                                .toInt()
                        talkbackTextParams.marginStart =
                            HapticUtils.scaledDimension(2131100183, 28f, 0.5f)
                                .toInt()
                        mTalkBack.layoutParams = talkbackTextParams
                    }
                }
                // Overwritten on every type 1 bind, so it always refers to the latest animation
                // view bound.
                lottieView =
                    WeakReference<LottieAnimationView?>(mLottieView)
                val parentWidth: Int = ScreenUtils.getScreenWidth(context)
                val parentMargin: Int = ResourceUtil.getDimensionPixelSize(2131100184)
                val itemWidth: Int = (
                        (
                                parentWidth - parentMargin
                                ).toFloat() / 4
                        ).toInt()
                val itemParams = binding.root.layoutParams
                itemParams.width = itemWidth
                binding.root.layoutParams = itemParams
            }
        }
    }

    /** Reloads the shortcuts: the saved order (HomeModuleConfig) less the modules this device hides. */
    fun refresh() {
        val items = ArrayList<ModuleEntranceItem>()
        for (key in HomeModuleConfig.getModuleOrder()) {
            // Keys with no MODULE_DEFS entry are dropped without error, and each item's badge
            // state is read once here.
            val def = HomeModuleConfig.MODULE_DEFS[key] ?: continue
            if (HomeModuleConfig.shouldShowModule(activity, key)) {
                items.add(ModuleEntranceItem(key, def.nameResId, def.iconResId, HomeModuleConfig.hasNewBadge(key)))
            }
        }
        refreshAllData(items)
    }

    /**
     * Clears only the first badged item it finds and redraws that one row through its index in
     * baseList; each further badge needs another call.
     */
    fun clearNewBadges() {
        for (item: ModuleEntranceItem? in baseList) {
            if (item!!.hasNewBadge) {
                item.hasNewBadge = false
                notifyItemChanged(baseList.indexOf(item))
                break
            }
        }
    }
}
