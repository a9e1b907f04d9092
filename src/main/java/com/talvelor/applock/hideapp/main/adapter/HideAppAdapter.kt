/*
 * Binds the rows of a hidden-app list page: a label, a lock-state icon, the app icon and a click
 * handler. The label uses the fake label when it is set and highlights matches of searchKeyword
 * when a keyword is set. Each row's click goes to a HideAppClickListener built with this adapter,
 * the display name, the holder and the position, which can reach clickListener and unHideDialog
 * through the adapter.
 */
package com.talvelor.applock.hideapp.main.adapter

import android.content.Context
import android.text.TextUtils
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemHideAppBinding
import com.talvelor.applock.hideapp.dialog.UnHideAppConfirmDialog
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import app.lock.listeners.HapticUtils as DimenUtils
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.hideapp.dialog.HideAppClickListener
import listeners.OnItemClickListener
import app.db.entity.AppInfo
import app.recycler.GenericViewHolder
import app.intruder.alert.ThemeUtils

class HideAppAdapter(context: Context, @JvmField val clickListener: OnItemClickListener<in AppInfo>) :
    BaseViewBindRecycleAdapter<AppInfo, LockItemHideAppBinding>(context) {
    /**
     * Null or empty shows plain labels; any other value is highlighted in every row on the next
     * bind.
     */
    var searchKeyword: String? = null
    var unHideDialog: UnHideAppConfirmDialog? = null
    override fun bindItem(holder: GenericViewHolder<LockItemHideAppBinding>, item: AppInfo?, position: Int) {
        // A null item returns before anything is bound, so the row keeps whatever a recycled view
        // showed before.
        val appInfo: AppInfo = item ?: return
        val appName: String? = if (TextUtils.isEmpty(appInfo.fakeLabel)) {
            appInfo.appName
        } else {
            appInfo.fakeLabel
        }
        if (holder == null) return
        val binding: LockItemHideAppBinding = holder.binding ?: return
        // The keyword is passed as a one-element array; the elvis fallback only satisfies the
        // type, as empty keywords never reach this branch.
        if (TextUtils.isEmpty(searchKeyword)) {
            binding.label.setText(appName)
        } else {
            binding.label.setText(
                ThemeUtils.highlightMatches(mContext, appName, arrayOf(searchKeyword ?: ""), 2131165209)
            )
        }
        // Chooses the locked or unlocked drawable from isLocked on every bind, so a recycled row
        // never keeps the previous app's state.
        binding.actionIcon.setImageResource(if (appInfo.isLocked) R.drawable.lock_ic_hidden_item_locked else R.drawable.lock_ic_hidden_item_un_lock)
        if (TextUtils.isEmpty(appInfo.fakeIcon)) {
            AppIconModel.load(mContext, appInfo.packageName, binding.icon)
        } else {
            IconUtils.showIcon(
                binding.icon,
                appInfo.fakeIcon,
                DimenUtils.scaledDimension(2131100183, 12f, 0.5f).toInt()
            )
        }
        // A new listener is set on every bind and captures the position given to this bind.
        binding.root?.setOnClickListener(
            HideAppClickListener(
                appInfo,
                this,
                appName,
                holder,
                position
            )
        )
    }
}
