package com.talvelor.setting.settings.adapter

import android.content.Context
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.setting.databinding.SettingItemFeatureTypeBinding
import listeners.OnItemClickListener
import app.storage.model.FeatureTypeBean
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil

class RequestFeatureRvAdapter(context: Context?, onItemClickListener: OnItemClickListener<FeatureTypeBean>?) :
    BaseViewBindRecycleAdapter<FeatureTypeBean>(context, onItemClickListener) {
    constructor() : this(context = null!!, onItemClickListener = null!!)

    /**
     * Rebinds text and selected state on each bind. A null holder or binding leaves the row
     * untouched, but a binding of another type fails the cast.
     */
    override fun bindData(holder: GenericViewHolder?, t: FeatureTypeBean, position: Int) {
        (holder?.binding as SettingItemFeatureTypeBinding?)?.label?.setText(ResourceUtil.getStringRes(t.textId))
        (holder?.binding as SettingItemFeatureTypeBinding?)?.label?.setSelected(t.select)
    }
}
