/*
 * Binds expandable category rows for a scan screen, where each ScanBCategory holds a list of
 * ScanAppItem entries and an isExpanded flag. bindItem derives every visual state from the
 * category alone. A check image replaces the toggle when no app is unlocked. A collapsed row
 * stacks the category's drawables into overlapping circles, and an expanded row hosts a nested
 * ChildAdapter that lists each app. Clicks on the header divider, the toggle and each unlocked
 * child row are wrapped in listener objects built from an adapter and a position, so a handler can
 * find the category again.
 */
package com.talvelor.applock.securityscan.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.listeners.ScanBCategoryItemCallback
import app.listeners2.ScanBCategoryCallbackClickListener
import app.listeners2.ScanBCategoryHolderClickListener
import app.listeners2.ScanBCategoryItemClickListener
import app.listeners2.ScanBCategoryPositionListener
import app.lock.listeners.HapticUtils
import app.recycler.GenericViewHolder
import app.scan.observers.SecurityScanFunction2
import app.scan.observers.ThemeOrImportDispatcher
import app.util4.ResourceUtil
import app.views.CircleMaskView
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemScanCategoryBinding
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

/**
 * Each bind rebuilds the row's icon frame or child list from scratch, so a recycled holder keeps
 * no circles or child rows from the category it showed before.
 */
class ScanBCategoryAdapter(context: Context) :
    BaseViewBindRecycleAdapter<SecurityScanBViewModel.ScanBCategory, LockItemScanCategoryBinding>(context) {
    var headerListener: ScanBCategoryItemCallback? = null
    var childListener: ThemeOrImportDispatcher? = null
    var categoryListener: SecurityScanFunction2? = null

    /**
     * Counts unlocked apps over every category in the list, not over one category; a null list or
     * categories with no apps give 0. Example: categories holding [locked, unlocked] and
     * [unlocked] give 2.
     */
    fun countUnselected(): Int {
        val categories = baseList as ArrayList<SecurityScanBViewModel.ScanBCategory>?
        var count = 0
        if (categories != null) {
            for (item in categories) {
                for (app in item.apps) {
                    if (!app.isLocked) {
                        count++
                    }
                }
            }
        }
        return count
    }

    override fun bindItem(holder: GenericViewHolder<LockItemScanCategoryBinding>, item: SecurityScanBViewModel.ScanBCategory, position: Int) {
        // A holder without a binding is left as it is, with no views or listeners set.
        val binding = holder.binding as LockItemScanCategoryBinding?
        if (binding == null) return

        binding.firstText.setText(item.titleRes)
        // unselectedCount chooses the check or the toggle, the summary colour and the singular or
        // plural string; a category with no apps counts as all selected.
        val unselectedCount = item.apps.count { app -> !app.isLocked }
        val allSelected = (unselectedCount == 0)

        // all selected: show the check image instead of the toggle
        if (allSelected) {
            binding.shapeText.visibility = View.GONE
            binding.firstImage.visibility = View.VISIBLE
            // khi all selected, không cần giới hạn width thirdText
            binding.thirdText.maxWidth = Int.MAX_VALUE
        } else {
            binding.shapeText.visibility = View.VISIBLE
            binding.firstImage.visibility = View.GONE
            // giới hạn width thirdText
            binding.thirdText.maxWidth = HapticUtils.scaledDimension(
                R.dimen.lock_device_width, 104f, 0.5f
            ).toInt()
        }

        val isExpanded = item.isExpanded


        // secondImage is turned half a turn while expanded, so the same image marks both states.
        binding.secondImage.rotation = if (isExpanded) 180f else 0f

        // expand/collapse state cho child
        binding.linearLayout.visibility = if (isExpanded) View.GONE else View.VISIBLE
        // linearLayout and recyclerView take opposite visibility, so only one of them shows for a
        // given isExpanded.
        binding.recyclerView.visibility = if (isExpanded) View.VISIBLE else View.GONE

        // secondDivider is visible only when expanded, which is the state where firstImage is
        // anchored to it further down.
        binding.secondDivider.visibility = if (isExpanded) View.VISIBLE else View.GONE

        // summary text: khi expanded dùng secondText, khi collapsed dùng thirdText
        binding.secondText.visibility = if (isExpanded) View.VISIBLE else View.GONE

        val context = mContext

        if (!isExpanded) {
            // --- collapsed: multi icon frame ---

            val layoutParams = binding.firstImage.layoutParams
            // In ConstraintLayout, 0 is PARENT_ID, so a collapsed row centres firstImage
            // vertically on the whole row. Both branches set these constraints because a recycled
            // holder may still carry the other state's anchors, and setLayoutParams is what
            // applies the change.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topToTop = 0
                layoutParams.bottomToBottom = 0
                binding.firstImage.setLayoutParams(layoutParams)
            }
            // Removes circles left by an earlier bind; without this a recycled row would keep
            // stacking icons.
            binding.frameLayout.removeAllViews()
            // Every drawable gets a circle here, with no upper limit on how many.
            val maxCount = item.drawableList.size
            val iconSize = ResourceUtil.getDimensionPixelSize(R.dimen.lock_icon_size_half)
            val margin = ResourceUtil.getDimensionPixelSize(R.dimen.lock_margin_neg_7)
            for (i in 0 until maxCount) {
                // The third argument is true for every circle except the last one.
                val view = CircleMaskView(context, iconSize, i != maxCount - 1)
                val lp = FrameLayout.LayoutParams(iconSize, iconSize)
                // Each circle starts i times margin from the frame's start. With three drawables
                // the offsets are 0, margin and 2 × margin, and later views are drawn over earlier
                // ones because FrameLayout draws children in the order they were added.
                lp.setMarginStart(i * margin)
                view.setLayoutParams(lp)
                // The cast lets a null entry through as a null drawable.
                view.setDrawable(item.drawableList[i] as Drawable?)
                binding.frameLayout.addView(view)
            }
            if (allSelected) {
                // All apps locked: a fixed string in the lock_1ce colour.
                binding.thirdText.setText(ResourceUtil.getStringRes(R.string.lock_32_best_age))
                binding.thirdText.setTextColor(ResourceUtil.getColorRes(R.color.lock_1ce))
            } else {
                // Example: three unlocked apps select lock_33_best_have formatted with "3", and
                // exactly one selects lock_33_best_have_1 with "1". The colour is set again on
                // every bind so a recycled row does not keep the all-locked colour.
                val textCollapsed =
                    if (unselectedCount == 1) ResourceUtil.getFormattedString(
                        R.string.lock_33_best_have_1,
                        unselectedCount.toString()
                    ) else ResourceUtil.getFormattedString(
                        R.string.lock_33_best_have,
                        unselectedCount.toString()
                    )
                binding.thirdText.setTextColor(ResourceUtil.getColorRes(R.color.lock_206))
                binding.thirdText.setText(textCollapsed)
            }
        } else {
            // --- expanded: child list + summary trong secondText ---

            val layoutParams = binding.firstImage.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // Expanded rows anchor firstImage's top and bottom to second_divider, which is
                // visible only in this state.
                layoutParams.topToTop = R.id.second_divider
                layoutParams.bottomToBottom = R.id.second_divider
                binding.firstImage.setLayoutParams(layoutParams)
            }

            // summary text in secondText
            if (allSelected) {
                // The summary follows the same rules as the collapsed branch, but it goes into
                // secondText, which is visible only here.
                binding.secondText.setTextColor(ResourceUtil.getColorRes(R.color.lock_1ce))
                binding.secondText.setText(ResourceUtil.getStringRes(R.string.lock_32_best_age))
            } else {
                val textExpanded =
                    if (unselectedCount == 1) ResourceUtil.getFormattedString(
                        R.string.lock_33_best_have_1,
                        unselectedCount.toString()
                    ) else ResourceUtil.getFormattedString(
                        R.string.lock_33_best_have,
                        unselectedCount.toString()
                    )
                binding.secondText.setTextColor(ResourceUtil.getColorRes(R.color.lock_206))
                binding.secondText.setText(textExpanded)
            }

            // recyclerView adapter
            val childAdapter = ChildAdapter(context)
            // A new ChildAdapter is built on every expanded bind. Its itemClickListener carries
            // this adapter and the category's position, so a child click can be mapped back to its
            // category.
            childAdapter.itemClickListener =
                ScanBCategoryPositionListener(
                    this,
                    position
                )
            binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
            binding.recyclerView.setAdapter(childAdapter)
            val apps = childAdapter.items
            // Copies the app references into the child's own list; changes made later to item.apps
            // reach the child list only when the row is bound again.
            apps.clear()
            apps.addAll(item.apps)
            childAdapter.notifyDataSetChanged()
        }

        // The header tap on firstDivider and the toggle tap both report the position given at bind
        // time.
        binding.firstDivider.setOnClickListener(
            ScanBCategoryCallbackClickListener(this, position)
        )

        binding.shapeText.setOnClickListener(
            ScanBCategoryItemClickListener(
                this,
                position
            )
        )
    }

    /**
     * A plain RecyclerView adapter for one category's apps, filled by the outer bindItem through
     * items. Because items is a val, callers change its contents in place rather than replacing
     * the list.
     */
    class ChildAdapter(val context: Context) :
        RecyclerView.Adapter<ChildAdapter.ViewHolder>() {
        val items: ArrayList<SecurityScanViewModel.ScanAppItem> = ArrayList()
        var itemClickListener: ScanBCategoryPositionListener? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.lock_item_scan_type, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position indexes items directly, so items must be filled before the list is laid
            // out.
            val item = items[position]
            val appInfo = item.appInfo

            // load icon by package name when iconPath is empty, else from iconPath
            if (TextUtils.isEmpty(appInfo.fakeIcon)) {
                AppIconModel.load(
                    context,
                    appInfo.packageName,
                    holder.iconView
                )
            } else {
                val iconSize = ResourceUtil.getDimensionPixelSize(R.dimen.lock_icon_size_49)
                IconUtils.showIcon(holder.iconView, appInfo.fakeIcon, iconSize)
            }
            // A non-empty fakeLabel takes the place of appName.
            holder.titleView.setText(if (TextUtils.isEmpty(appInfo.fakeLabel)) appInfo.appName else appInfo.fakeLabel)

            // selected items show the check and have no click listener
            val selected = item.isLocked
            if (selected) {
                holder.checkView.visibility = View.VISIBLE
                holder.arrowView.visibility = View.GONE
                // The listener must be cleared because holders are reused; otherwise a holder last
                // bound to an unlocked app would keep a click handler on a locked row.
                holder.itemView.setOnClickListener(null)
            } else {
                holder.checkView.visibility = View.GONE
                holder.arrowView.visibility = View.VISIBLE
                // The listener gets this child adapter and the row's position within items, not
                // the category's position.
                holder.itemView.setOnClickListener(
                    ScanBCategoryHolderClickListener(
                        this,
                        position
                    )
                )
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * The four views are looked up once per holder, so binding does not search the view tree
         * every time.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val iconView: ImageView
            val titleView: TextView
            val checkView: ImageView
            val arrowView: ImageView

            init {
                iconView = itemView.findViewById(R.id.icon_view)
                titleView = itemView.findViewById(R.id.title_view)
                checkView = itemView.findViewById(R.id.check_view)
                arrowView = itemView.findViewById(R.id.arrow_view)
            }
        }
    }
}
