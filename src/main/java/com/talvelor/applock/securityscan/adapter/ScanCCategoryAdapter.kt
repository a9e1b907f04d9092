/*
 * Binds expandable category rows like ScanBCategoryAdapter, using the same ScanBCategory model but
 * its own layout binding and listener classes. Each bind picks a category icon from categoryName
 * and shows the check image or the toggle depending on how many apps are unlocked. In both states
 * it writes a singular or plural summary into secondText. Collapsed rows show at most four
 * overlapping circle icons, while expanded rows hide that frame and fill a new ChildAdapter.
 * Clicks on firstDivider, the toggle and unlocked child rows go to listener objects built from an
 * adapter and a position.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.listeners.KindedProgressCallback
import app.listeners2.ScanCCategoryCallbackClickListener
import app.listeners2.ScanCCategoryHolderClickListener
import app.listeners2.ScanCCategoryItemClickListener
import app.listeners2.ScanCCategoryPositionListener
import app.recycler.GenericViewHolder
import app.scan.observers.CScanStarter
import app.scan.observers.ScanCCategoryCallback
import app.util4.ResourceUtil
import app.views.CircleMaskView
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemScanCCategoryBinding
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

class ScanCCategoryAdapter(context: Context) :
    BaseViewBindRecycleAdapter<SecurityScanBViewModel.ScanBCategory, LockItemScanCCategoryBinding>(context) {
    @JvmField var listener: KindedProgressCallback? = null
    @JvmField var callback: ScanCCategoryCallback? = null
    @JvmField var thirdListener: CScanStarter? = null

    /**
     * Sums unlocked apps over all categories; a null list gives 0. Example: two categories with
     * one unlocked app each give 2.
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

    override fun bindItem(holder: GenericViewHolder<LockItemScanCCategoryBinding>, item: SecurityScanBViewModel.ScanBCategory, position: Int) {
        val binding = holder.binding as LockItemScanCCategoryBinding?
        if (binding == null) return

        // icon hardcode theo key
        val iconRes: Int
        // Any categoryName other than the four listed gets the same icon as "social".
        when (item.categoryName) {
            "payment" -> iconRes = R.drawable.lock_ic_quan_tri
            "social" -> iconRes = R.drawable.lock_ic_lua_dao
            "player" -> iconRes = R.drawable.lock_ic_chi_so
            "games" -> iconRes = R.drawable.lock_ic_object_for_hide
            else -> iconRes = R.drawable.lock_ic_lua_dao
        }
        binding.secondImage.setImageResource(iconRes)

        // title
        binding.firstText.setText(item.titleRes)

        // trạng thái selected
        val unselectedCount = item.apps.count { app -> !app.isLocked }
        // A category with no apps counts as all selected and shows the check image.
        val allSelected = (unselectedCount == 0)

        // toggle/checker secondText summary text
        if (allSelected) {
            // Unlike the B variant, the summary always goes into secondText, and neither its
            // colour nor thirdText's width is changed here.
            binding.shapeText.visibility = View.GONE
            binding.firstImage.visibility = View.VISIBLE
            binding.secondText.setText(ResourceUtil.getStringRes(R.string.lock_32_best_age))
        } else {
            binding.shapeText.visibility = View.VISIBLE
            binding.firstImage.visibility = View.GONE
            // Example: one unlocked app uses lock_33_best_have_1 with "1", and four use
            // lock_33_best_have with "4".
            val summaryText =
                if (unselectedCount == 1) ResourceUtil.getFormattedString(
                    R.string.lock_33_best_have_1,
                    unselectedCount.toString()
                ) else ResourceUtil.getFormattedString(
                    R.string.lock_33_best_have,
                    unselectedCount.toString()
                )
            binding.secondText.setText(summaryText)
        }

        // expand/collapse
        val isExpanded = item.isExpanded
        // recyclerView and secondDivider show only when expanded, and frameLayout only when
        // collapsed, so the icon frame and the child list never appear together.
        binding.recyclerView.visibility = if (isExpanded) View.VISIBLE else View.GONE
        binding.secondDivider.visibility = if (isExpanded) View.VISIBLE else View.GONE

        // multi icon frame
        binding.frameLayout.visibility = if (isExpanded) View.GONE else View.VISIBLE
        val context = mContext
        if (!isExpanded) {
            // Clears circles from an earlier bind so a recycled row does not accumulate icons.
            binding.frameLayout.removeAllViews()
            var maxCount = item.drawableList.size
            // Caps the circles at four. With six drawables, four views are added and only index 3
            // gets false as the third argument; with fewer than four, all of them are shown.
            if (maxCount >= 4) maxCount = 4
            val iconSize = ResourceUtil.getDimensionPixelSize(R.dimen.lock_icon_size_half)
            val margin = ResourceUtil.getDimensionPixelSize(R.dimen.lock_margin_neg_7)
            for (i in 0 until maxCount) {
                val view = CircleMaskView(context, iconSize, i != maxCount - 1)
                val lp = FrameLayout.LayoutParams(iconSize, iconSize)
                // Circle i starts i × margin from the frame's start, so the third circle sits at 2
                // × margin.
                lp.setMarginStart(i * margin)
                view.setLayoutParams(lp)
                view.setDrawable(item.drawableList[i] as Drawable?)
                binding.frameLayout.addView(view)
            }
        } else {
            // recyclerView adapter
            val childAdapter = ChildAdapter(context)
            // A fresh child adapter is created on each expanded bind, and its listener carries
            // this adapter and the category position.
            childAdapter.itemClickListener =
                ScanCCategoryPositionListener(
                    this,
                    position
                )
            binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
            binding.recyclerView.setAdapter(childAdapter)
            val apps = childAdapter.items
            // The child list holds its own copy of the references, so it is refreshed only when
            // the category row is bound again.
            apps.clear()
            apps.addAll(item.apps)
            childAdapter.notifyDataSetChanged()
        }

        // Both the header and the toggle report the category position captured at bind time.
        binding.firstDivider.setOnClickListener(
            ScanCCategoryCallbackClickListener(this, position)
        )
        binding.shapeText.setOnClickListener(
            ScanCCategoryItemClickListener(
                this,
                position
            )
        )
    }

    /**
     * Same as the B variant's ChildAdapter except for the listener types; items is filled in place
     * by the outer bindItem.
     */
    class ChildAdapter(val context: Context) :
        RecyclerView.Adapter<ChildAdapter.ViewHolder>() {
        val items: ArrayList<SecurityScanViewModel.ScanAppItem> = ArrayList()
        var itemClickListener: ScanCCategoryPositionListener? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.lock_item_scan_type, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position indexes items directly, so the list must be filled before layout.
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
            holder.titleView.setText(if (TextUtils.isEmpty(appInfo.fakeLabel)) appInfo.appName else appInfo.fakeLabel)

            // selected items show the check and have no click listener
            val selected = item.isLocked
            if (selected) {
                holder.checkView.visibility = View.VISIBLE
                holder.arrowView.visibility = View.GONE
                // Holders are reused, so a locked row must drop any handler left from an unlocked
                // app.
                holder.itemView.setOnClickListener(null)
            } else {
                holder.checkView.visibility = View.GONE
                holder.arrowView.visibility = View.VISIBLE
                // The listener receives this child adapter and the row's position within items.
                holder.itemView.setOnClickListener(
                    ScanCCategoryHolderClickListener(
                        this,
                        position
                    )
                )
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * The four views are found once per holder instead of on every bind.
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
