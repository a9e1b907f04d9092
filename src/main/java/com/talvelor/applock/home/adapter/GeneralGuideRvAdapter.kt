/*
 * Shows each string item as the text of a guide row's root view.
 */
package com.talvelor.applock.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import app.recycler.GenericViewHolder
import com.talvelor.applock.databinding.LockItemGeneralGuideBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

@SuppressLint("NonConstantResourceId")
class GeneralGuideRvAdapter(
    context: Context
) : BaseViewBindRecycleAdapter<String, LockItemGeneralGuideBinding>(context) {

    override fun bindItem(holder: GenericViewHolder<LockItemGeneralGuideBinding>, item: String?, position: Int) {
        // A null item becomes empty text, so a recycled row never keeps the title of the item it
        // showed before.
        val localesTitle: String = item ?: ""
        val titleBinding: LockItemGeneralGuideBinding = holder.binding
        titleBinding.root.text = localesTitle
    }

}
