/*
 * Binds stored notifications into rows of the detail screen: the notification title joined with
 * its channel id, the content, and a subtitle made of an app name and a formatted time.
 * Notifications whose package equals one fixed name take their icon and name from IconDisguise.
 * All others take the fake icon and label from the payload when set, or else the installed icon
 * and the payload's appName. formatTime compares the timestamp with the current clock to pick one
 * of three layouts.
 */
package com.talvelor.applock.hidenotification.adapter

import android.text.TextUtils
import android.view.View
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemHideNotificationDetailBinding
import com.talvelor.applock.hidenotification.HideNotificationDetailActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import app.util6.DateFormats
import app.util2.IconDisguise
import app.ui.listener.HideNotificationClickHandler
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.locale.LocaleHelper
import app.db.entity.NotificationEntity
import listeners.OnItemClickListener
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import java.text.SimpleDateFormat

class HideNotificationDetailRvAdapter(
  activity: HideNotificationDetailActivity,
  listener: HideNotificationClickHandler
) : BaseViewBindRecycleAdapter<NotificationEntity, LockItemHideNotificationDetailBinding>(activity, listener as OnItemClickListener<NotificationEntity>) {

  /**
   * Built once with the locale current at construction and reused for the HH:mm part of every
   * non-fallback result.
   */
  private val timeFormat = SimpleDateFormat("HH:mm", LocaleHelper.getCurrentLocale())
  /**
   * Indexed by Calendar.MONTH, which runs 0 to 11, so the twelve entries line up in calendar
   * order.
   */
  private val monthNames = arrayListOf(
    R.string.lock_800_hide_noti_detail_january, R.string.lock_800_hide_noti_detail_february,
    R.string.lock_800_hide_noti_detail_march, R.string.lock_800_hide_noti_detail_april,
    R.string.lock_800_hide_noti_detail_may, R.string.lock_800_hide_noti_detail_june,
    R.string.lock_800_hide_noti_detail_july, R.string.lock_800_hide_noti_detail_august,
    R.string.lock_800_hide_noti_detail_september, R.string.lock_800_hide_noti_detail_october,
    R.string.lock_800_hide_noti_detail_november, R.string.lock_800_hide_noti_detail_december
  )

  /**
   * Read once at construction. When true, every bound row mirrors its icon.
   */
  private val isRtl = LocaleHelper.isRtl()

  override fun bindItem(holder: GenericViewHolder<LockItemHideNotificationDetailBinding>, entity: NotificationEntity, position: Int) {
    val binding = holder.binding as LockItemHideNotificationDetailBinding

    if (isRtl) {
      binding.icon.rotationY = 180f
    }

    // A null title becomes empty, and the channel id is appended only when non-empty. Title "Chat"
    // with channel "msgs" gives "Chat: msgs", and with no channel it gives just "Chat".
    binding.description.text = (entity.title ?: "") + if (!TextUtils.isEmpty(entity.channelId))
      ": ${entity.channelId}" else ""

    binding.title.text = entity.content ?: ""

    val isAppLockPackage = entity.appPkgName == "applock.lockapps.fingerprint.password.applocker"
    val context = mContext

    val title = binding.subtitle
    val icon = binding.avatar

    if (isAppLockPackage) {
      icon.setImageResource(IconDisguise.getIconResId())
      val applicationName = IconDisguise.getIconTitle(context)
      title.text = "${applicationName} · ${formatTime(entity.notiAt ?: 0L)}"
      // INVISIBLE keeps the icon's space in the layout. The else branch sets VISIBLE again because
      // recycled rows may still carry the hidden state.
      binding.icon.visibility = View.INVISIBLE
    } else {
      val payload = entity.payload
      if (TextUtils.isEmpty(payload?.fakeIcon)) {
        AppIconModel.load(context, entity.appPkgName, icon)
      } else {
        // This branch runs only when fakeIcon is non-empty, so the !! cannot fail here.
        IconUtils.showIcon(icon, payload?.fakeIcon!!, 0)
      }
      val applicationName =
        if (TextUtils.isEmpty(payload?.fakeLabel)) payload?.appName else payload?.fakeLabel
      // A null payload leaves applicationName null, so an empty name appears before the dot. A
      // null notiAt is formatted as time 0, which falls in the other-years branch.
      title.text = "${applicationName ?: ""} · ${formatTime(entity.notiAt ?: 0L)}"
      binding.icon.visibility = View.VISIBLE
    }
  }

  /**
   * Time format rules:
   * - Today: HH:mm
   * - Current year: HH:mm, Month Day
   * - Other years: HH:mm, Month Day, Year
   */
  fun formatTime(timestamp: Long): String {
    val cal1 = java.util.Calendar.getInstance().apply { timeInMillis = timestamp }
    val cal2 = java.util.Calendar.getInstance()

    // Both year and day of year must match, since the same DAY_OF_YEAR in another year would
    // otherwise count as today. Both calendars use the default time zone.
    val isToday = cal1.get(java.util.Calendar.YEAR) == cal2.get(java.util.Calendar.YEAR) &&
        cal1.get(java.util.Calendar.DAY_OF_YEAR) == cal2.get(java.util.Calendar.DAY_OF_YEAR)

    val isCurrentYear = cal1.get(java.util.Calendar.YEAR) == cal2.get(java.util.Calendar.YEAR)
    val time = timeFormat.format(timestamp)

    return when {
      isToday -> time
      isCurrentYear -> {
        val index = cal1.get(java.util.Calendar.MONTH)
        // The range check guards the list lookup. Month index 2 and day 3 at 09:30 gives "09:30, "
        // followed by the third month name and " 3".
        if (index < 0 || index >= monthNames.size) {
          DateFormats.formatDate(timestamp, "MM/dd HH:mm")
        } else {
          val monthName = ResourceUtil.getStringRes(monthNames[index])
          val day = cal1.get(java.util.Calendar.DAY_OF_MONTH)
          "$time, $monthName $day"
        }
      }

      else -> {
        val index = cal1.get(java.util.Calendar.MONTH)
        if (index < 0 || index >= monthNames.size) {
          DateFormats.formatDate(timestamp, "yyyy/MM/dd HH:mm")
        } else {
          val monthName = ResourceUtil.getStringRes(monthNames[index])
          val day = cal1.get(java.util.Calendar.DAY_OF_MONTH)
          val year = cal1.get(java.util.Calendar.YEAR)
          "$time, $monthName $day, $year"
        }
      }
    }
  }
}
