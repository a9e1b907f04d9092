/*
 * Binds each guide line to a single text view: the item is cast to String and becomes the root
 * view's text.
 */
package com.talvelor.applock.hideapp.guide.adapter

import android.content.Context
import app.recycler.GenericViewHolder
import com.talvelor.applock.databinding.LockItemGeneralGuideDarkBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

class HideAppGeneralGuideRvAdapter(context: Context?) : BaseViewBindRecycleAdapter<Any, LockItemGeneralGuideDarkBinding>(context) {

    /**
     * Any item that is not a String makes the cast throw, so the list must hold only strings.
     */
    override fun bindItem(holder: GenericViewHolder<LockItemGeneralGuideDarkBinding>, item: Any, position: Int) {
        (holder.binding as LockItemGeneralGuideDarkBinding).root.text = item as String
    }
}
