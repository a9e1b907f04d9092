/*
 * Binds AppInfo entries to editable rows, each with a name, an icon, a remove marker and a click
 * target that passes the adapter and the row position to EditTimeClickListener. Two fixed package
 * names get their own text and icon resources instead of the app's label and icon. The remove
 * marker appears only while selectionMode is on and the item is selected. The name view's maximum
 * width is recomputed on every bind from the screen width, and a larger margin is reserved while
 * the marker is shown.
 */
package com.talvelor.applock.customlock.adapter

import android.text.TextUtils
import android.view.View

import app.db.entity.AppInfo
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.lock.listeners.HapticUtils
import app.recycler.GenericViewHolder
import app.ui.time.EditTimeClickListener
import app.util4.ResourceUtil
import app.util6.ScreenUtils

import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity
import com.talvelor.applock.databinding.LockItemCustomUnlockTimeEditBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

class CustomUnlockTimeEditRvAdapter(
    activity: CustomUnlockTimeEditActivity?,
    listener: (Int) -> Unit
) : BaseViewBindRecycleAdapter<AppInfo, LockItemCustomUnlockTimeEditBinding>(activity) {
    val listener: (Int) -> Unit = listener
    /**
     * Only takes effect together with an item's selected flag, and only on rows bound after it
     * changes.
     */
    var selectionMode: Boolean = false
    override fun bindItem(holder: GenericViewHolder<LockItemCustomUnlockTimeEditBinding>, item: AppInfo?, position: Int) {
        val appInfo = item as AppInfo
        // Special packages get fixed strings and icons, so their fakeLabel and fakeIcon are never
        // consulted.
        if (appInfo.packageName == "com.applock.prevent.recent") {
            (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                this.timeView.text = ResourceUtil.getStringRes(2131821640)
            }
            (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                this.editIconView.setImageResource(2131362083)
            }
        } else if (appInfo.packageName == "com.applock.prevent.uninstall") {
            (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                this.timeView.text = ResourceUtil.getStringRes(2131820719)
            }
            (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                this.editIconView.setImageResource(2131362082)
            }
        } else {
            (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                // An empty or null fake label falls back to the app name.
                this.timeView.text =
                    if (TextUtils.isEmpty(appInfo.fakeLabel)) appInfo.appName else appInfo.fakeLabel
            }
            if (TextUtils.isEmpty(appInfo.fakeIcon)) {
                (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                    AppIconModel.load(mContext, appInfo.packageName, this.editIconView)
                }
            } else {
                val iconSize = ResourceUtil.getDimensionPixelSize(2131100198)
                (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                    IconUtils.showIcon(this.editIconView, appInfo.fakeIcon, iconSize)
                }
            }
        }

        // Both branches set the marker visibility and maxWidth, since recycled rows would
        // otherwise keep the previous item's values.
        if (selectionMode && appInfo.selected) {
            (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                this.removeIconView.visibility = View.VISIBLE
            }
            (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                // The reserved width is 182 scaled units with the marker and 158 without, so the
                // name gives up 24 units. For example, on a 1080 px screen where the calls yield
                // 364 and 316 px, maxWidth is 716 with the marker and 764 without.
                this.timeView.maxWidth =
                    ScreenUtils.getScreenWidth(mContext) - HapticUtils.scaledDimension(
                        2131100183,
                        182f,
                        0.5f
                    )
                        .toInt()
            }
        } else {
            (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                this.removeIconView.visibility = View.GONE
            }
            (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
                this.timeView.maxWidth =
                    ScreenUtils.getScreenWidth(mContext) - HapticUtils.scaledDimension(
                        2131100183,
                        158f,
                        0.5f
                    )
                        .toInt()
            }
        }



        (holder?.binding as LockItemCustomUnlockTimeEditBinding?)?.apply {
            // position is captured at bind time, so the listener reports that index until the row
            // is bound again.
            this.iconView.setOnClickListener(EditTimeClickListener(this@CustomUnlockTimeEditRvAdapter, position))
        }
    }
}
