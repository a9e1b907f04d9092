package com.talvelor.applock.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import app.recycler.GenericViewHolder
import com.talvelor.applock.databinding.LockItemGeneralGuideBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

@SuppressLint("NonConstantResourceId")
class GeneralGuideRvAdapter(
    context: Context
) : BaseViewBindRecycleAdapter(context) {

    override fun bindItem(holder: GenericViewHolder?, item: Any?, position: Int) {
        // Items must be Strings and holders must carry a LockItemGeneralGuideBinding, or these
        // casts throw ClassCastException.
        val localesTitle: String = item as String
        val titleBinding: LockItemGeneralGuideBinding = holder?.binding as LockItemGeneralGuideBinding
        titleBinding.text.text = localesTitle
    }

}
