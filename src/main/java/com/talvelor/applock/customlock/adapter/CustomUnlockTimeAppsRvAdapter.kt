/*
 * Binds AppInfo items to one of two row layouts in a multi-type list: a title row that mirrors the
 * selected flag on its icon and text, and an app row with a label, an optional summary and a
 * second icon. The base adapter picks the binding class from the view types registered in init,
 * and bindItem casts the holder's binding to that same class. searchKeyword is read only during
 * binding, so after changing it the rows must be rebound to show the new highlighting.
 */
package com.talvelor.applock.customlock.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View

import app.db.entity.AppInfo
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.intruder.alert.ThemeUtils
import listeners.OnItemClickListener
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import app.util4.ResourceUtil

import com.talvelor.applock.databinding.LockItemCustomUnlockTimeAppTitleBinding
import com.talvelor.applock.databinding.LockItemCustomUnlockTimeAppsBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter

/**
 * Items must be AppInfo. The row layout is chosen by comparing viewType with the view types
 * registered below.
 */
@Suppress("UNCHECKED_CAST")
class CustomUnlockTimeAppsRvAdapter(context: Context, itemClickListener: OnItemClickListener<*>?) :
    BaseMultiItemVbRecAdapter<AppInfo>(context, itemClickListener as OnItemClickListener<AppInfo>?) {
    /**
     * Both types are registered at construction, and each viewType tested in bindItem must match
     * one registered here, or castBinding gets the wrong class.
     */
    init {
        // view type 1 is the section title, 0 an app row
        registerItemType(
            1,
            LockItemCustomUnlockTimeAppTitleBinding::class.java
        )
        registerItemType(
            0,
            LockItemCustomUnlockTimeAppsBinding::class.java
        )
    }
    /**
     * An empty value shows the plain label; any other value is highlighted inside the label the
     * next time a row is bound.
     */
    var searchKeyword: String = ""
    /**
     * A null item fails the cast and throws; rows with a view type other than 0 or 1 are left as
     * they are.
     */
    override fun bindItem(holder: ViewBindingHolder, item: AppInfo?, position: Int) {
        val appInfo = item as AppInfo

        if (holder?.viewType == 1) {
            val binding = holder.castBinding(LockItemCustomUnlockTimeAppTitleBinding::class.java)

            binding.iconView.isSelected = appInfo.selected
            binding.titleView.isSelected = appInfo.selected
        } else if (holder?.viewType == 0) {
            val binding = holder.castBinding(LockItemCustomUnlockTimeAppsBinding::class.java)
            // Both branches set visibility because recycled rows would otherwise keep the previous
            // item's summary state.
            if (appInfo.showSummary) {
                binding.summaryView.visibility = View.VISIBLE
            } else {
                binding.summaryView.visibility = View.GONE
            }
            binding.iconView.isSelected = appInfo.selected

            // TextUtils.isEmpty treats a null fake label as empty, so the app name is used in that
            // case too.
            val label =
                if (TextUtils.isEmpty(appInfo.fakeLabel)) appInfo.appName else appInfo.fakeLabel
            if (TextUtils.isEmpty(searchKeyword)) {
                binding.titleView.text = label
            } else {
                // Only the single keyword is passed as the match array.
                binding.titleView.text = ThemeUtils.highlightMatches(
                    mContext,
                    label,
                    arrayOf(searchKeyword),
                    2131165209
                )
            }
            // The two special package names take precedence over any fake icon; other packages
            // show the real icon when fakeIcon is empty, otherwise the fake icon at a fixed pixel
            // size.
            val isRecentApp = appInfo.packageName == "com.applock.prevent.recent"
            if (isRecentApp) {
                binding.secondIconView.setImageResource(2131362083)
            } else if (appInfo.packageName == "com.applock.prevent.uninstall") {
                binding.secondIconView.setImageResource(2131362082)
            } else if (TextUtils.isEmpty(appInfo.fakeIcon)) {
                AppIconModel.load(mContext, appInfo.packageName, binding.secondIconView)
            } else {
                val iconSize = ResourceUtil.getDimensionPixelSize(2131100198)
                IconUtils.showIcon(binding.secondIconView, appInfo.fakeIcon, iconSize)
            }
        }
    }
}
