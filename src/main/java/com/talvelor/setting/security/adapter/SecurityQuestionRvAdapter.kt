/*
 * Shows the security question list, binding each item as its question text and marking the row at
 * selectedIndex as selected. Taps go through the base adapter's click listener and reach onSelect
 * as a position.
 */
package com.talvelor.setting.security.adapter

import android.content.Context
import app.recycler.GenericViewHolder
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.setting.databinding.SettingItemSecurityQuestionBinding
import listeners.OnItemClickListener

/** The security questions; a tap hands its position to onSelect. */
class SecurityQuestionRvAdapter(context: Context?, onSelect: (Int) -> Unit) :
    BaseViewBindRecycleAdapter<Any?, SettingItemSecurityQuestionBinding>(
        context, OnItemClickListener<Any?> { _, _, position -> onSelect(position) }) {
    // Row that is drawn as selected. Taps do not change it, so the caller must set it and rebind.
    var selectedIndex: Int = 0

    override fun bindItem(holder: GenericViewHolder<SettingItemSecurityQuestionBinding>, item: Any?, position: Int) {
        val questionText = item as String?
        val itemBinding = holder.binding

        itemBinding?.rootView?.isSelected = selectedIndex == position
        itemBinding?.questionText?.text = questionText
    }
}
