/*
 * Binds recovery option rows from RecoveryItem values. Each row shows an icon, a title resource
 * and a description, and swaps the toggle for a check image once isSet is true. Tapping the toggle
 * passes this adapter and the item itself, not its position, to RecoveryClickListener.
 */
package com.talvelor.applock.securityscan.adapter

import android.content.Context
import android.view.View
import app.listeners2.RecoveryClickListener
import app.recycler.GenericViewHolder
import app.scan.observers.ObjectCallbackAdapter
import com.talvelor.applock.databinding.LockItemScanRecoveryBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

class ScanRecoveryAdapter(context: Context) :
    BaseViewBindRecycleAdapter<ScanRecoveryAdapter.RecoveryItem, LockItemScanRecoveryBinding>(context) {
    @JvmField
    var scanRecoveryListener: ObjectCallbackAdapter? = null

    override fun bindItem(holder: GenericViewHolder<LockItemScanRecoveryBinding>, item: RecoveryItem, position: Int) {
        val binding = holder.binding
        if (binding == null) {
            return
        }

        // --- Bind dữ liệu ---
        binding.firstImage.setImageResource(item.iconRes.toInt())
        // titleRes and iconRes are passed as resource ids, so each must name a real resource of
        // the matching kind.
        binding.secondText.setText(item.titleRes.toInt())
        binding.firstText.setText(item.desc)

        // --- Xử lý toggle/checker linh hoạt ---
        if (item.isSet) {
            // khi item đã set up, hide toggle bật checker tick available
            binding.shapeText.visibility = View.GONE
            binding.secondImage.visibility = View.VISIBLE
        } else {
            // khi item chưa set up, hiển thị toggle
            binding.shapeText.visibility = View.VISIBLE
            binding.secondImage.visibility = View.GONE
        }

        // --- Bắt sự kiện Click ---
        binding.shapeText.setOnClickListener(RecoveryClickListener(this, item))
    }

    /**
     * As a data class, two RecoveryItems with equal fields compare equal; type is a plain field
     * for Java callers.
     */
    data class RecoveryItem(
        @JvmField val type: Int,
        val iconRes: Int,
        val titleRes: Int,
        val desc: String,
        val isSet: Boolean
    )
}
