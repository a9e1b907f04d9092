package com.talvelor.applock.securityscan.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.listeners2.ScanItemClickListener
import app.recycler.GenericViewHolder
import app.scan.observers.ObjectCallbackAdapter
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemScanAppBinding
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

/**
 * Rows for single scanned apps. Each row shows either the toggle (shapeText) or the check image
 * (secondImage), depending on item.isLocked.
 */
class ScanAppAdapter(context: Context) :
    BaseViewBindRecycleAdapter<SecurityScanViewModel.ScanAppItem, LockItemScanAppBinding>(context) {
    var itemListener: ObjectCallbackAdapter? = null
    override fun bindItem(holder: GenericViewHolder<LockItemScanAppBinding>, item: SecurityScanViewModel.ScanAppItem, position: Int) {
        // The holder binding is cast to a nullable type. If it is not a LockItemScanAppBinding,
        // the row is left unbound.
        val binding = holder.binding
            ?: return
        val appInfo = item.appInfo
        // A null or empty fakeIcon falls back to loading the icon by package name. Otherwise the
        // file at fakeIcon is shown at lock_icon_size_52.
        if (TextUtils.isEmpty(appInfo.fakeIcon)) {
            AppIconModel.load(mContext, appInfo.packageName, binding.firstImage)
        } else {
            val iconSize = ResourceUtil.getDimensionPixelSize(R.dimen.lock_icon_size_52)
            IconUtils.showIcon(binding.firstImage, appInfo.fakeIcon, iconSize)
        }
        // A non-empty fakeLabel takes priority over the app name.
        binding.firstText.setText(if (TextUtils.isEmpty(appInfo.fakeLabel)) appInfo.appName else appInfo.fakeLabel)
        binding.secondText.setText(item.desc)

        val selected = item.isLocked
        // Both branches set both views because holders are recycled. Setting only one would leave
        // the other view in the state of a previously bound row.
        if (selected) {
            binding.shapeText.visibility = View.GONE
            binding.secondImage.visibility = View.VISIBLE
        } else {
            binding.shapeText.visibility = View.VISIBLE
            binding.secondImage.visibility = View.GONE
        }
        // The listener captures the position at bind time, so it must be rebound whenever items
        // move.
        binding.shapeText.setOnClickListener(ScanItemClickListener(this, position, item))
    }

    /**
     * Returns 0 for a null or empty list. Example: five items with two locked gives 3.
     */
    fun countUnselected(): Int {
        val appItems = baseList as ArrayList<SecurityScanViewModel.ScanAppItem>?
        if (appItems == null || appItems.isEmpty()) {
            return 0
        }
        var count = 0
        for (item in appItems) {
            if (!item.isLocked) {
                count++
            }
        }
        return count
    }
}
