/*
 * Fills settings list rows from BrowserSettingItem values: the title from a string resource id, an
 * optional content line hidden when null, an icon from resId, and a switch for one title id only.
 * Clicks come through the listener given to the base adapter constructor.
 */
package com.talvelor.browser.download.adapter

import android.content.Context
import android.view.View
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import browser.setting.BrowserSettingItem
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.browser.databinding.BrowserItemDownloadSettingsBinding
import listeners.OnItemClickListener

class DownloadSettingRvAdapter : BaseViewBindRecycleAdapter<Any?, BrowserItemDownloadSettingsBinding> {

  /**
   * This constructor always throws after super(), so only the two-argument constructor can build a
   * usable adapter.
   */
  constructor() : super() {
    throw NullPointerException()
  }

  constructor(
    context: Context?, listener: OnItemClickListener<Any?>?
  ) : super(context, listener)

  override fun bindItem(
    viewHolder: GenericViewHolder<BrowserItemDownloadSettingsBinding>,
    any: Any?,
    i: Int
  ) {
    // If the holder, binding or item is null, nothing is bound and the row keeps whatever it last
    // showed.
    val browserSettingItem = any as BrowserSettingItem?
    if (viewHolder != null) {
      val binding =
        viewHolder.binding as BrowserItemDownloadSettingsBinding?
      if (binding != null &&
        browserSettingItem != null
      ) {
        val i3 = browserSettingItem.titleId
        val stringRes = ResourceUtil.getStringRes(i3)
        binding.shapeText2.text = stringRes
        val str = browserSettingItem.content
        val shapeTextView1 = binding.shapeText1
        if (str != null) {
          shapeTextView1.text = str
          shapeTextView1.visibility = View.VISIBLE
        } else {
          shapeTextView1.visibility = View.GONE
        }
        val checkBox = binding.switchCompat
        // Only this setting row shows a switch
        if (i3 == 2131820657) {
          checkBox.visibility = View.VISIBLE
          checkBox.isChecked = browserSettingItem.isChecked
        } else {
          checkBox.visibility = View.GONE
        }
        binding.imageView.setImageResource(
          browserSettingItem.resId
        )
      }
    }
  }
}
