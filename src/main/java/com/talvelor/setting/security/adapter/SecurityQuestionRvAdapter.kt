package com.talvelor.setting.security.adapter

import android.content.Context
import app.recycler.GenericViewHolder
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.setting.databinding.SettingItemSecurityQuestionBinding
import listeners.OnItemClickListener

class SecurityQuestionRvAdapter(context: Context?, listener: OnItemClickListener?) :
    BaseViewBindRecycleAdapter<Any?>(context, listener) {
    var selectedIndex: Int = 0

    override fun bindItem(holder: GenericViewHolder?, item: Any?, position: Int) {
        // Items must be Strings, or null. Any other type fails this cast.
        val questionText = item as String?
        val itemBinding = holder?.binding as SettingItemSecurityQuestionBinding?

        itemBinding?.root?.isSelected = selectedIndex == position
        itemBinding?.questionText?.text = questionText
    }
}
