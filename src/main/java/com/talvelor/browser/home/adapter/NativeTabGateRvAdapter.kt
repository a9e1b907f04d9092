/*
 * Binds each TabGateItem row by putting its icon resource and label on the item binding.
 */
package com.talvelor.browser.home.adapter

import android.content.Context
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.browser.databinding.BrowserItemNativeTabGateBinding
import listeners.OnItemClickListener
import app.recycler.GenericViewHolder
import tabmodel.TabGateItem

class NativeTabGateRvAdapter : BaseViewBindRecycleAdapter<Any?, BrowserItemNativeTabGateBinding> {
    // Not meant to be used; always fails.
    constructor() : super() {
        throw NullPointerException()
    }

    /**
     * This is the only working constructor. It passes the context and the click listener to the
     * base adapter.
     */
    constructor(context: Context?, listener: OnItemClickListener<Any?>?) : super(context, listener)

    override fun bindItem(viewHolder: GenericViewHolder<BrowserItemNativeTabGateBinding>, _item: Any?, _position: Int) {
        // This is a non-null cast, so a null entry or one that is not a TabGateItem throws here,
        // before the null checks below run.
        val entry = _item as TabGateItem
        viewHolder ?: return
        val binding = viewHolder.binding as BrowserItemNativeTabGateBinding? ?: return
        binding.imageView.setImageResource(entry.iconRes)
        binding.textView.setText(entry.label)
    }
}
