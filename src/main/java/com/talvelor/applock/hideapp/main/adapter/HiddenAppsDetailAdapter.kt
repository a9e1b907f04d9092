/*
 * Binds each hidden app to a cell with a label and an icon. A non-empty fake label or fake icon
 * always wins over the real app name or package icon; otherwise the real ones are used.
 */
package com.talvelor.applock.hideapp.main.adapter

import android.content.Context
import android.text.TextUtils
import com.talvelor.applock.databinding.LockItemHiddenAppsDetailBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import listeners.OnItemClickListener
import app.db.entity.AppInfo
import app.recycler.GenericViewHolder

class HiddenAppsDetailAdapter(context: Context?, clickListener: OnItemClickListener<AppInfo>?) :
    BaseViewBindRecycleAdapter<AppInfo, LockItemHiddenAppsDetailBinding>(context, clickListener) {
    override fun bindItem(holder: GenericViewHolder<LockItemHiddenAppsDetailBinding>, item: AppInfo, position: Int) {
        val appInfo: AppInfo = item
        val binding: LockItemHiddenAppsDetailBinding = holder.binding
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to appName.
        if (TextUtils.isEmpty(appInfo.fakeLabel)) {
            binding.label.setText(appInfo.appName)
        } else {
            binding.label.setText(appInfo.fakeLabel)
        }
        // Without a fake icon the icon is looked up by package name; with one, IconUtils draws it
        // with 0 as its third argument.
        if (TextUtils.isEmpty(appInfo.fakeIcon)) {
            AppIconModel.load(mContext, appInfo.packageName, binding.icon)
        } else {
            IconUtils.showIcon(binding.icon, appInfo.fakeIcon, 0)
        }
    }
}
