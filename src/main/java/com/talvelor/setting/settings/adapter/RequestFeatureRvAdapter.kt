/*
 * Shows a list of FeatureTypeBean rows, each a SettingItemFeatureTypeBinding view whose text comes
 * from the bean's string resource and whose selected state follows the bean's select flag.
 */
package com.talvelor.setting.settings.adapter

import android.content.Context
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.setting.databinding.SettingItemFeatureTypeBinding
import listeners.OnItemClickListener
import app.storage.model.FeatureTypeBean
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil

class RequestFeatureRvAdapter(context: Context?, onItemClickListener: OnItemClickListener<FeatureTypeBean>?) :
    BaseViewBindRecycleAdapter<FeatureTypeBean, SettingItemFeatureTypeBinding>(context, onItemClickListener) {
    constructor() : this(context = null, onItemClickListener = null)

    /**
     * Rebinds text and selected state on each bind. A null binding leaves the row untouched.
     */
    override fun bindItem(holder: GenericViewHolder<SettingItemFeatureTypeBinding>, t: FeatureTypeBean, position: Int) {
        holder.binding?.text?.setText(ResourceUtil.getStringRes(t.textId))
        // Selected state is set on every bind, true or false, so a recycled row never keeps the
        // selected look of the bean it showed before.
        holder.binding?.text?.setSelected(t.select)
    }
}
