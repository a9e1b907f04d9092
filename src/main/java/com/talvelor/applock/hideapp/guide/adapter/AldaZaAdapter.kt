/*
 * Drives the hide-app selection list. AldaZaAdapter binds category headers (type 1) and app rows
 * (types 0 and 2) from one flat baseList of AppInfo, in which a header is itself an AppInfo whose
 * appName is the category title. Each header derives its checked state at bind time by scanning
 * forward through the rows that isMatchingFilter assigns to its category. It then writes that
 * state back into the header's own selected flag. Row and header clicks are handed to
 * ItemToggleClickListener and SelectAllClickListener, which receive the adapter and the bound
 * position.
 */
package com.talvelor.applock.hideapp.guide.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.db.entity.AppInfo
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.intruder.alert.ThemeUtils
import app.lock.listeners.HapticUtils
import app.locale.LocaleHelper
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemHideAppBinding
import com.talvelor.applock.databinding.LockItemHideAppCategoryBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import aldaza.ItemToggleClickListener
import aldaza.SelectAllClickListener

class AldaZaAdapter(
    context: Context,
    @JvmField val selectable: Boolean,
    @JvmField val itemClickCallback: (app: AppInfo) -> Unit
) :
    BaseMultiItemVbRecAdapter<AppInfo>(context, null) {
    /**
     * Search text; when it is non-empty, each row label is drawn with its matches highlighted
     * instead of as plain text.
     */
    var keyword: String? = null

    init {
        // View types: 1 = category header, 0 and 2 = app rows
        registerItemType(
            1,
            LockItemHideAppCategoryBinding::class.java
        )
        registerItemType(
            0,
            LockItemHideAppBinding::class.java
        )
        registerItemType(
            2,
            LockItemHideAppBinding::class.java
        )
    }

    override fun bindItem(
        holder: ViewBindingHolder,
        item: AppInfo?,
        position: Int
    ) {
        val mContext = mContext
        val appInfo = item as AppInfo?
        if (holder != null && holder.viewType == 1) {
            val binding: LockItemHideAppCategoryBinding = holder.castBinding(
                LockItemHideAppCategoryBinding::class.java
            ) ?: return
            binding.title.text = appInfo?.appName
            val isHot = TextUtils.equals(
                ResourceUtil.getStringRes(R.string.lock_app_list_title_hot),
                appInfo?.appName
            )
            // Only the header whose title equals the hot-list string shows the count badge; in an
            // Arabic locale the percent sign is placed before the number.
            if (isHot) {
                binding.count.visibility = View.VISIBLE
                if ("ar".equals(LocaleHelper.getCurrentLocale().language, ignoreCase = true)) {
                    binding.count.text = ">%92"
                } else {
                    binding.count.text = ">92%"
                }
            } else {
                binding.count.visibility = View.GONE
            }
            // The header is checked only when every following item of its category is selected
            val category = appInfo?.appName
            var isAllSelected = true
            // The scan starts just after the header and stops at the first position that
            // isMatchingFilter rejects or the first unselected app. Example: header at 3, rows 4–6
            // recommended and selected, row 7 not recommended; for the install header the scan
            // stops at 7 and the header is checked. For a title other than install or hot, every
            // position matches, so the scan runs to the end of the list.
            var index = position + 1
            val size = baseList.size
            while (index < size) {
                if (isMatchingFilter(index, category)) {
                    val app = baseList[index] as AppInfo
                    if (!app.selected) {
                        isAllSelected = false
                        break
                    }
                    index++
                } else {
                    break
                }
            }
            if (isAllSelected) {
                binding.arrow.setImageResource(R.drawable.lock_hide_app_check_on)
                binding.subtitle.setTextColor(mContext.resources.getColor(R.color.c_888888, null))
                // The computed state is stored on the header item so it matches the drawn check
                // mark as of this bind.
                appInfo?.selected = true
            } else {
                binding.arrow.setImageResource(R.drawable.lock_hide_app_check_off)
                binding.subtitle.setTextColor(mContext.resources.getColor(R.color.c_AAAAAA, null))
                appInfo?.selected = false
            }
            val clickListener =
                SelectAllClickListener(this, position)
            binding.container.setOnClickListener(clickListener)
        } else if (holder != null && holder.viewType == 0 || holder != null && holder.viewType == 2) {
            val binding: LockItemHideAppBinding =
                holder.castBinding(LockItemHideAppBinding::class.java)
                    ?: return
            // Rows bound with a null item keep their previous label, icon and listener, because
            // nothing is reset before returning.
            if (appInfo == null) {
                return
            }
            // Falls back to appName when fakeLabel is null or empty.
            val name: String =
                if (TextUtils.isEmpty(appInfo.fakeLabel)) appInfo.appName else appInfo.fakeLabel
            if (TextUtils.isEmpty(this.keyword)) {
                binding.label.text = name
            } else {
                binding.label.text = ThemeUtils.highlightMatches(
                    mContext,
                    name,
                    arrayOf(keyword ?: ""),
                    R.color.lock_hide_guide_select_item_label_color
                )
            }
            // The action icon's selected state mirrors the item, so a rebind after a toggle
            // updates the check.
            binding.actionIcon.isSelected = appInfo.selected
            // With no fake icon, the real icon is loaded by package name; otherwise fakeIcon is
            // shown at a size scaled from icon_app_size.
            if (TextUtils.isEmpty(appInfo.fakeIcon)) {
                AppIconModel.load(mContext, appInfo.packageName, binding.icon)
            } else {
                val scaledDimension =
                    HapticUtils.scaledDimension(R.dimen.icon_app_size, 12f, 0.5f).toInt()
                IconUtils.showIcon(binding.icon, appInfo.fakeIcon, scaledDimension)
            }
            val clickListener =
                ItemToggleClickListener(appInfo, this, position)
            binding.root.setOnClickListener(clickListener)
        }
    }

    /**
     * Decides whether the item at itemPosition belongs to currentCategory. Under the install title
     * only recommended apps count, and under the hot title only apps tagged Category.Hot. Any
     * other title accepts every position. A null categories list is replaced with an empty list on
     * the item itself, so the check returns false and later reads see a non-null list.
     */
    fun isMatchingFilter(itemPosition: Int, currentCategory: String?): Boolean {
        val mContext = mContext
        if (currentCategory == mContext.getString(R.string.lock_app_list_title_install)) {
            val itemData = baseList[itemPosition] as AppInfo
            return itemData.recommended
        } else if (currentCategory == mContext.getString(R.string.lock_app_list_title_hot)) {
            val itemData = baseList[itemPosition] as AppInfo
            if (itemData.categories == null) {
                itemData.categories = ArrayList()
            }
            return itemData.categories!!.contains(AppInfo.Category.Hot)
        } else {
            return true
        }
    }
}
