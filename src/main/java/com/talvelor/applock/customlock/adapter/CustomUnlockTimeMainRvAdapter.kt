/*
 * Renders each LayoutConfig as a schedule row with several parts: a start–end time built from two
 * minute counts, a day summary built from a seven-bit mask, a strip of overlapping icons, and a
 * switch. The adapter-wide enabled flag dims every row. It also decides whether the divider view
 * gets a TimeClickListener that carries the position and config. Day names are resolved once into
 * dayNames, and their order defines both which mask bit maps to which name and which days count as
 * adjacent.
 */
package com.talvelor.applock.customlock.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout

import app.db.entity.LayoutConfig
import app.lock.listeners.HapticUtils
import app.recycler.GenericViewHolder
import app.ui.time.TimeClickListener
import app.util4.ResourceUtil
import app.views.CircleMaskView
import app.MainApplication
import drawable.DrawableLoader
import listeners.OnItemClickListener

import com.talvelor.applock.customlock.CustomUnlockTimeMainActivity
import com.talvelor.applock.databinding.LockItemCustomUnlockTimeSetBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

class CustomUnlockTimeMainRvAdapter(
    activity: CustomUnlockTimeMainActivity?,
    enabled: Boolean,
    itemCallback: OnItemClickListener<LayoutConfig>?,
    timeChangeListener: (Int, LayoutConfig) -> Unit
) : BaseViewBindRecycleAdapter<LayoutConfig, LockItemCustomUnlockTimeSetBinding>(activity, itemCallback) {
    /**
     * Read on every bind for alpha and click handling, so toggling it only affects rows bound
     * afterwards.
     */
    var enabled: Boolean = false
    val listener: (Int, LayoutConfig) -> Unit
    /**
     * Built once at construction; indexOf on this list decides whether two chosen days are
     * consecutive when merging ranges.
     */
    val dayNames: List<String> =
        listOf(
            ResourceUtil.getStringRes(2131821862),
            ResourceUtil.getStringRes(2131821377),
            ResourceUtil.getStringRes(2131822056),
            ResourceUtil.getStringRes(2131822151),
            ResourceUtil.getStringRes(2131821894),
            ResourceUtil.getStringRes(2131821081),
            ResourceUtil.getStringRes(2131821721)
        )

    init {
        this.enabled = enabled
        this.listener = timeChangeListener
    }

    override fun bindItem(holder: GenericViewHolder<LockItemCustomUnlockTimeSetBinding>, item: LayoutConfig?, position: Int) {
        val config: LayoutConfig = item as LayoutConfig

        // The title is shown only when the start value is greater than the end value, for example
        // 1320 against 360.
        if (config.maxWidth > config.maxHeight) {
            (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.apply {
                this.titleView.visibility = View.VISIBLE
            }
        } else {
            (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.apply {
                this.titleView.visibility = View.GONE
            }
        }
        (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.apply {
            // Rows are drawn at half opacity while the adapter is disabled.
            this.rootView?.alpha = if (enabled) 1f else 0.5f
        }

        (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.apply {
            // Both values are minutes: 510 and 1439 give "08:30 - 23:59".
            this.subtitleView.text = String.format(
                "%02d:%02d - %02d:%02d",
                config.maxWidth / 60,
                config.maxWidth % 60,
                config.maxHeight / 60,
                config.maxHeight % 60
            )
        }
        (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.apply {
            this.valueView.text = run {
                // 127 has all seven day bits set
                if (config.count != 127) {
                    val dayList: MutableList<String> = ArrayList<String>()
                    // bit (6 - i) marks dayNames[i]
                    for (i in 0..6) {
                        if (config.count and (1 shl 6 - i) != 0) {
                            dayList.add(dayNames[i])
                        }
                    }
                    // A mask with none of the seven bits set, such as 0, shows a single fixed
                    // string instead of a list.
                    if (dayList.isEmpty()) {
                        ResourceUtil.getStringRes(2131822087)
                    } else {
                        // consecutive days are merged into one range
                        val dayRangeList: MutableList<String> = ArrayList<String>()
                        // Walks the chosen days in order. lastDay is extended while each next day
                        // directly follows it in dayNames, and a run is closed when a gap appears.
                        // A run of one day stays a single name.
                        var startDay = dayList.get(0)
                        var lastDay = startDay
                        for (j in 1..<dayList.size) {
                            if (dayNames.indexOf(dayList.get(j)) == dayNames.indexOf(lastDay) + 1) {
                                lastDay = dayList.get(j)
                            } else {
                                if (startDay != lastDay) {
                                    startDay = ResourceUtil.getFormattedString(
                                        2131820844, startDay, lastDay
                                    )
                                }
                                dayRangeList.add(startDay)
                                lastDay = dayList.get(j)
                                startDay = lastDay
                            }
                        }
                        // The last open run is closed the same way after the loop. For example,
                        // count 113 sets bits 6, 5, 4 and 0, so dayList holds dayNames 0, 1, 2 and
                        // 6. The gap before 6 closes run 0–2 as one formatted entry, then 6 stands
                        // alone, giving two entries joined by a comma.
                        if (startDay != lastDay) {
                            startDay = ResourceUtil.getFormattedString(
                                2131820844, startDay, lastDay
                            )
                        }
                        dayRangeList.add(startDay)
                        dayRangeList.joinToString(", ")
                    }
                } else {
                    ResourceUtil.getStringRes(2131821495)
                }
            }
        }
        (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.apply {
            // Icons from an earlier bind are cleared first because the container is reused across
            // rows.
            this.container.removeAllViews()
        }

        if (!config.items.isNullOrEmpty()) {
            (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.container?.visibility =
                View.VISIBLE
        } else {
            (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.container?.visibility =
                View.GONE
        }

        val items = config.items
        if (items != null) {
            for ((index, obj) in items.withIndex()) {
                // Every element of items must be a Drawable or the cast throws.
                val drawable = obj as Drawable
                // The last icon gets false as the third argument and every earlier one gets true.
                val view = CircleMaskView(
                    mContext,
                    (HapticUtils.scaledDimension(2131100183, 26f, 0.5f).toInt()),
                    index != items.size - 1
                )
                // Only the first four positions show their own drawable; each later item still
                // adds a circle, but with the same fixed drawable.
                if (index < 4) {
                    view.setDrawable(drawable)
                } else {
                    view.setDrawable(
                        DrawableLoader.getDrawable(
                            MainApplication.appContext,
                            2131362758
                        )
                    )
                }
                val layoutParams = FrameLayout.LayoutParams(
                    (HapticUtils.scaledDimension(2131100183, 26f, 0.5f).toInt()),
                    (HapticUtils.scaledDimension(2131100183, 26f, 0.5f).toInt())
                )
                layoutParams.gravity = 8388611
                // Circles are 26 scaled units wide but step by only 23, so each overlaps its left
                // neighbour by 3 units; index 2 starts at 46.
                layoutParams.marginStart =
                    (HapticUtils.scaledDimension(2131100183, 23f, 0.5f).toInt()) * index
                (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.container?.addView(
                    view, layoutParams
                )
            }
        }

        (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.apply {
            // Passing null when disabled also removes any listener left by an earlier bind.
            this.dividerView.setOnClickListener(if (this@CustomUnlockTimeMainRvAdapter.enabled) TimeClickListener(this@CustomUnlockTimeMainRvAdapter,position,
                config) else null)
        }
        (holder?.binding as LockItemCustomUnlockTimeSetBinding?)?.apply {
            // Reflects the config's own enabled flag, independent of the adapter-wide one.
            this.switchView.isChecked = config.enabled
        }
    }
}
