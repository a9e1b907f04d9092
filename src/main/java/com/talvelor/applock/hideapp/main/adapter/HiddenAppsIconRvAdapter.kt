/*
 * Binds icon-only cells for the hidden-app pager pages, forcing each icon view to a square of
 * iconSize pixels and then loading either the fake icon or the real one found by package name.
 */
package com.talvelor.applock.hideapp.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.talvelor.applock.databinding.LockItemHiddenAppsIconBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import listeners.OnItemClickListener
import app.db.entity.AppInfo
import app.recycler.GenericViewHolder

class HiddenAppsIconRvAdapter(
    context: Context?,
    private val iconSize: Int,
    clickListener: OnItemClickListener<AppInfo>?
) :
    BaseViewBindRecycleAdapter<AppInfo, LockItemHiddenAppsIconBinding>(context, clickListener) {
    override fun bindItem(holder: GenericViewHolder<LockItemHiddenAppsIconBinding>, item: AppInfo, position: Int) {
        val appInfo: AppInfo = item
        val binding: LockItemHiddenAppsIconBinding = holder.binding
        // The size is reapplied on every bind, so recycled views always end at iconSize by
        // iconSize whatever they held before.
        val lp: ViewGroup.LayoutParams = binding.icon.getLayoutParams()
        lp.width = iconSize
        lp.height = iconSize
        binding.icon.setLayoutParams(lp)
        // Null and empty fake icons both fall back to the real icon loaded by package name.
        if (TextUtils.isEmpty(appInfo.fakeIcon)) {
            val packageName: String? = appInfo.packageName
            AppIconModel.load(mContext, packageName, binding.icon)
        } else {
            IconUtils.showIcon(binding.icon, appInfo.fakeIcon, 0)
        }
    }
}
