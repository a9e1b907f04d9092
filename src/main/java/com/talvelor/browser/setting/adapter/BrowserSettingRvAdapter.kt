/*
 * Binds one BrowserSettingItem to each row. It sets the title from the item's string id, an
 * optional subtitle and the icon. It then shows either a trailing image or a switch, depending on
 * whether the title id is the search engine row's.
 */
package com.talvelor.browser.setting.adapter

import android.content.Context
import android.view.View
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import browser.setting.BrowserSettingItem
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserItemSettingsBinding
import listeners.OnItemClickListener

class BrowserSettingRvAdapter(
    context: Context,
    listener: OnItemClickListener<Any?>
) : BaseViewBindRecycleAdapter<Any?, BrowserItemSettingsBinding>(context, listener) {

    override fun bindItem(holder: GenericViewHolder<BrowserItemSettingsBinding>, data: Any?, pos: Int) {
        // A null item returns before any view is touched.
        val item = data as BrowserSettingItem? ?: return
        val binding = holder?.binding as BrowserItemSettingsBinding?
        binding?.let {
            val title = ResourceUtil.getStringRes(item.titleId)
            it.shapeText2.text = title

            // Both branches set visibility, since a recycled holder may still carry another row's
            // state.
            if (item.content != null) {
                it.shapeText1.text = item.content
                it.shapeText1.visibility = View.VISIBLE
            } else {
                it.shapeText1.visibility = View.GONE
            }

            val img = it.imageView2
            val switch = it.switchCompat

            // The search engine row has no switch
            if (item.titleId == R.string.app_content_3229) {
                img.visibility = View.VISIBLE
                switch.visibility = View.GONE
            } else {
                img.visibility = View.GONE
                switch.visibility = View.VISIBLE
                // The checked state comes straight from the item and is shown only on rows other
                // than the search engine row.
                switch.isChecked = item.isChecked
            }

            it.imageView1.setImageResource(item.resId)
        }
    }
}
