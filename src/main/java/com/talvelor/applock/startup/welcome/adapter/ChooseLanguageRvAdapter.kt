/*
 * Binds language rows in a recycler list so that the chosen language stands out. A checked
 * NamedFlag shows its icon, uses the primary text colour and gets a rounded background. An
 * unchecked or null entry hides the icon, uses a secondary colour and has no background.
 */
package com.talvelor.applock.startup.welcome.adapter

import android.content.Context
import androidx.core.view.isVisible
import app.util4.ResourceUtil
import app.recycler.GenericViewHolder
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLanguageSelBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import gallery.bean.NamedFlag
import listeners.OnItemClickListener

class ChooseLanguageRvAdapter : BaseViewBindRecycleAdapter<NamedFlag, LockItemLanguageSelBinding> {
    constructor() : super()
    constructor(context: Context?, listener: OnItemClickListener<NamedFlag>) : super(context, listener)

    override fun bindItem(holder: GenericViewHolder<LockItemLanguageSelBinding>, entity: NamedFlag?, viewType: Int) {
        // Both branches set the icon, colour and background, so a recycled holder never keeps
        // styling from a previous row.
        if (entity != null  && entity.checked) {
            holder.binding?.icon?.isVisible = true

            holder.binding?.label?.setTextColor(ResourceUtil.getColorRes(R.color.lock_text_primary_color_light))

            holder.binding?.rootView?.setBackgroundResource(R.drawable.lock_shape_corner_10_0358ff)
        } else {
            holder.binding?.icon?.isVisible = false

            holder.binding?.label?.setTextColor(ResourceUtil.getColorRes(R.color.lock_color_0003))

            holder.binding?.rootView?.background = null
        }

        // A null entity gives null text, which clears the label rather than leaving the old name.
        holder.binding?.label?.text = entity?.name
    }
}
