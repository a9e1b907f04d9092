/*
 * Shows app rows grouped under section titles. Each app row reflects its isSelected flag, and each
 * title shows whether every app below it is selected. Rows are read in baseList order: a type 1
 * title is followed by its type 0 apps until the next title. The title's state is recomputed on
 * each bind by scanning forward, and the result is written back into the title entity. Clicks go
 * to TitleClickListener or GuideItemClickListener, and each receives this adapter and the row
 * position.
 */
package com.talvelor.applock.hidenotification.adapter

import android.content.Context
import android.text.TextUtils
import app.hidenotification.item.GuideItemClickListener
import app.hidenotification.item.TitleClickListener
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemHideNotificationBinding
import com.talvelor.applock.databinding.LockItemHideNotificationGuideTitleBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import app.lock.listeners.HapticUtils.scaledDimension
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.db.entity.AppInfo
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import app.intruder.alert.ThemeUtils

class HideNotificationGuideAdapter(
  context: Context,
  val showCheckBox: Boolean,
  val clickCallback: (AppInfo) -> Unit
) : BaseMultiItemVbRecAdapter<AppInfo>(context, null) {

  // Item type 1 is a section title, 0 is an app row
  init {
    registerItemType(1, LockItemHideNotificationGuideTitleBinding::class.java)
    registerItemType(0, LockItemHideNotificationBinding::class.java)
  }

  /**
   * When non-empty, matches of this text in each app name are highlighted with the highlight
   * colour. Null or empty shows the plain name.
   */
  var keyword: String? = null

  override fun bindItem(holder: ViewBindingHolder, entity: AppInfo?, position: Int) {
    val entity = entity as AppInfo?
    val context = mContext

    when (holder?.viewType) {
      1 -> {
        val binding = holder?.castBinding(LockItemHideNotificationGuideTitleBinding::class.java)
        if (binding != null) {
          binding.titleText.text = entity?.appName
          // Check if all items in this category are selected
          binding.apply {
            // Scans from the row after the title and stops at the next title or at the end of the
            // list. The first unselected app clears isChecked. With a title at 0, a selected app
            // at 1, an unselected app at 2 and a title at 3, the scan stops at 2 with the title
            // unchecked. A title with no apps below it counts as checked.
            var nextPos = position + 1

            val size = baseList.size
            var isChecked = true
            loop@ while (nextPos < size) {
              val item = baseList[nextPos]
              when (item.itemType) {
                1 -> {
                  break@loop
                }

                else -> {
                  if (!item.isSelected) {
                    isChecked = false
                    break@loop
                  }
                }
              }
              nextPos++
            }

            if (isChecked) {
              icon.setImageResource(2131362713)
              guideText.setTextColor(context.resources.getColor(2131165320, null))
              // The result is also stored on the title entity, so its isSelected matches what was
              // drawn.
              entity?.isSelected = true
            } else {
              icon.setImageResource(2131362712)
              guideText.setTextColor(context.resources.getColor(2131165333, null))
              entity?.isSelected = false
            }
          }
          binding.container.setOnClickListener(TitleClickListener(this@HideNotificationGuideAdapter, position))
        }
      }

      0 -> {
        val binding = holder?.castBinding(LockItemHideNotificationBinding::class.java)

        if (binding != null) entity?.let {
          val displayName =
            if (TextUtils.isEmpty(it.fakeLabel)) it.appName else it.fakeLabel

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

          // The arrow view's selected state follows the app's flag on every bind, so recycled rows
          // never keep a stale state.
          binding.arrow.isSelected = it.isSelected
          if (TextUtils.isEmpty(it.fakeIcon)) {
            AppIconModel.load(context, it.packageName, binding.icon)
          } else {
            IconUtils.showIcon(
              binding.icon,
              it.fakeIcon,
              scaledDimension(2131100183, 12f, 0.5f).toInt()
            )
          }
          binding.root.setOnClickListener(GuideItemClickListener(it, this@HideNotificationGuideAdapter, position))
        }
      }
    }
  }
}
