package com.talvelor.applock.hidenotification.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.hidenotification.item.HideNotificationAppClickListener
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemHideNotificationAppBinding
import com.talvelor.applock.databinding.LockItemHideNotificationTitleBinding
import com.talvelor.applock.hideapp.dialog.UnHideAppConfirmDialog
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import app.lock.listeners.HapticUtils.scaledDimension
import listeners.OnItemClickListener
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.db.entity.AppInfo
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import app.intruder.alert.ThemeUtils

/**
 * Two-type list of AppInfo rows. Section titles and app rows share one adapter, and the keyword
 * drives label highlighting.
 */
class HideNotificationAppAdapter(
  context: Context,
  val clickListener: OnItemClickListener<in AppInfo>
) : BaseMultiItemVbRecAdapter<AppInfo>(context, null) {

  // Item type 1 is a section title, 0 is an app row
  init {
    // These type ids must match the values bindItem compares viewType against, or rows bind
    // with the wrong layout.
    registerItemType(1, LockItemHideNotificationTitleBinding::class.java)
    registerItemType(0, LockItemHideNotificationAppBinding::class.java)
  }

  /**
   * A null or empty keyword shows plain labels. Otherwise matches inside the label are
   * highlighted.
   */
  var keyword: String? = null
  var lastClickTime: Long = 0L
  var confirmDialog: UnHideAppConfirmDialog? = null

  override fun bindItem(holder: ViewBindingHolder, entity: AppInfo?, position: Int) {
    val item = entity as AppInfo?

    if (holder != null && holder.viewType == 1) {
      // Title rows carry their heading in appName, and their container is kept hidden.
      val binding = holder.castBinding(LockItemHideNotificationTitleBinding::class.java)
      binding.titleText.text = item?.appName ?: ""
      binding.container.visibility = View.GONE

    } else if (holder != null && holder.viewType == 0) {
      val binding = holder.castBinding(LockItemHideNotificationAppBinding::class.java)
      // fakeLabel wins over appName whenever it is non-empty.
      if (binding != null) item?.run {
        val displayName =
          if (TextUtils.isEmpty(fakeLabel)) appName else fakeLabel

        if (TextUtils.isEmpty(keyword)) {
          binding.label.text = displayName
        } else {
          binding.label.text = ThemeUtils.highlightMatches(
            mContext,
            displayName,
            arrayOf(keyword ?: ""),
            R.color.lock_0043_color_text_highlighted_v2
          )
        }
        // An app whose notifications are hidden (extendInt2 = 1) shows the "show" selector and any other app the "hide" selector.
        val showResource = if (extendInt2 == 1) {
          R.drawable.selector_show_app
        } else {
          R.drawable.selector_hide_app
        }
        binding.arrow.setImageResource(showResource)

        // With no fakeIcon the installed package icon is loaded. Otherwise the URL is loaded with a
        // scaled corner value.
        if (TextUtils.isEmpty(fakeIcon)) {
          AppIconModel.load(mContext, packageName, binding.icon)
        } else {
          IconUtils.showIcon(
            binding.icon,
            fakeIcon,
            scaledDimension(2131100183, 12f, 0.5f).toInt()
          )
        }
        // A fresh listener on every bind captures this row's position and displayName at bind
        // time.
        binding.root.setOnClickListener(
          HideNotificationAppClickListener(this@HideNotificationAppAdapter, this, displayName, binding, position)
        )
      }
    }
  }

  companion object {
    /**
     * Exposes the adapter's mContext to Java callers without an instance method.
     */
    @JvmStatic
    fun getAdapterContext(adapter: HideNotificationAppAdapter): Context = adapter.mContext
  }
}
