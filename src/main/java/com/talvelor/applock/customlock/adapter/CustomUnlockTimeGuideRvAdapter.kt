/*
 * Shows each String item as the text of a row whose binding root accepts setText.
 */
package com.talvelor.applock.customlock.adapter

import android.content.Context

import app.recycler.GenericViewHolder

import com.talvelor.applock.databinding.LockItemGeneralLightBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

class CustomUnlockTimeGuideRvAdapter(context: Context?) : BaseViewBindRecycleAdapter<String, LockItemGeneralLightBinding>(
    context
) {
    /**
     * A null holder or a null item throws through the !! or the cast.
     */
    override fun bindItem(holder: GenericViewHolder<LockItemGeneralLightBinding>, item: String?, position: Int) {
        (holder!!.binding as LockItemGeneralLightBinding).root.setText(item as String)
    }
}
