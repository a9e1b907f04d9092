/*
 * Binds one summary row per notification entity on the main list: the avatar and app name, a
 * formatted time and an unread badge. Notifications from one fixed package take their avatar and
 * name from IconDisguise. Others take the fake icon and label from the payload when set, or else
 * the installed icon and appName. formatTime picks one of three layouts by comparing the timestamp
 * with the current clock, and takes month names from the string table.
 */
package com.talvelor.applock.hidenotification.adapter

import android.text.TextUtils
import android.view.View
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemHideNotificationMainBinding
import com.talvelor.applock.hidenotification.HideNotificationMainActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import cue.HideNotificationMainClickHandler
import app.util6.DateFormats
import app.util2.IconDisguise
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import app.locale.LocaleHelper
import app.db.entity.NotificationEntity
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import java.text.SimpleDateFormat
import java.util.Calendar

class HideNotificationMainRvAdapter(
  activity: HideNotificationMainActivity,
  listener: HideNotificationMainClickHandler
) : BaseViewBindRecycleAdapter<NotificationEntity, LockItemHideNotificationMainBinding>(activity, listener) {
  /**
   * Created once with the locale current at construction. It is reused for the time prefix of the
   * current-year and other-year results.
   */
  private val timeFormat = SimpleDateFormat("HH:mm", LocaleHelper.getCurrentLocale())
  private val monthNames = arrayListOf(
    R.string.lock_800_hide_noti_detail_january, R.string.lock_800_hide_noti_detail_february,
    R.string.lock_800_hide_noti_detail_march, R.string.lock_800_hide_noti_detail_april,
    R.string.lock_800_hide_noti_detail_may, R.string.lock_800_hide_noti_detail_june,
    R.string.lock_800_hide_noti_detail_july, R.string.lock_800_hide_noti_detail_august,
    R.string.lock_800_hide_noti_detail_september, R.string.lock_800_hide_noti_detail_october,
    R.string.lock_800_hide_noti_detail_november, R.string.lock_800_hide_noti_detail_december
  )

  override fun bindItem(holder: GenericViewHolder<LockItemHideNotificationMainBinding>, entity: NotificationEntity, position: Int) {
    val isAppLockPackage = entity.appPkgName == "applock.lockapps.fingerprint.password.applocker"
    val context = mContext
    val binding = holder.binding as LockItemHideNotificationMainBinding
    val avatar = binding.avatar
    if (isAppLockPackage) {
      avatar.setImageResource(IconDisguise.getIconResId())
      binding.subtitle.text = IconDisguise.getIconTitle(context)
    } else {
      val payload = entity.payload
      if (TextUtils.isEmpty(payload?.fakeIcon)) {
        AppIconModel.load(context, entity.appPkgName, avatar)
      } else {
        // This branch runs only when fakeIcon is non-empty, so the !! cannot fail here.
        IconUtils.showIcon(avatar, payload?.fakeIcon!!, 0)
      }
      // fakeLabel wins over appName when non-empty. A null payload yields an empty subtitle.
      val applicationName =
        if (TextUtils.isEmpty(payload?.fakeLabel)) payload?.appName else payload?.fakeLabel
      binding.subtitle.text = applicationName ?: ""
    }
    // A null notiAt is formatted as time 0, which lands in the other-years branch.
    binding.description.text = formatTime(entity.notiAt ?: 0L)
    // Unread count; above 99 only the overflow indicator is shown
    val unreadCount = entity.unreadCount
    val icon = binding.icon
    val title = binding.title
    // Each branch sets both views because rows are recycled. A count of 150 hides the number and
    // shows only the icon. A count of 7 shows "7" with no icon. A count of 0 or less hides both.
    if (unreadCount > 99) {
      title.visibility = View.GONE
      icon.visibility = View.VISIBLE
    } else if (unreadCount > 0) {
      title.visibility = View.VISIBLE
      icon.visibility = View.GONE
      title.text = unreadCount.toString()
    } else {
      title.visibility = View.GONE
      icon.visibility = View.GONE
    }
  }

  /**
   * Time format rules:
   * - Today: HH:mm
   * - Current year: HH:mm, Month Day
   * - Other years: HH:mm, Month Day, Year
   */
  private fun formatTime(timestamp: Long): String {
    val cal1 = Calendar.getInstance().apply { timeInMillis = timestamp }
    val cal2 = Calendar.getInstance()

    // Today requires both the year and the day of year to match in the default time zone.
    // DAY_OF_YEAR alone would also match the same day of another year.
    val isToday = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
        cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)

    val isCurrentYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
    val time = timeFormat.format(timestamp)

    return when {
      // The today case formats through DateFormats with its own HH:mm pattern. The other cases use
      // timeFormat for the time part.
      isToday -> DateFormats.formatDate(timestamp, "HH:mm")
      isCurrentYear -> {
        val index = cal1.get(Calendar.MONTH)
        // Calendar.MONTH runs 0 to 11, matching the twelve month names. The numeric DateFormats
        // pattern is used only when the index falls outside the list. Month index 2 and day 3 at
        // 09:30 gives "09:30, " followed by the third month name and " 3".
        if (index < 0 || index >= monthNames.size) {
          DateFormats.formatDate(timestamp, "MM/dd HH:mm")
        } else {
          val monthName = ResourceUtil.getStringRes(monthNames[index])
          val day = cal1.get(Calendar.DAY_OF_MONTH)
          "$time, $monthName $day"
        }
      }

      else -> {
        val index = cal1.get(Calendar.MONTH)
        if (index < 0 || index >= monthNames.size) {
          DateFormats.formatDate(timestamp, "yyyy/MM/dd HH:mm")
        } else {
          val monthName = ResourceUtil.getStringRes(monthNames[index])
          val day = cal1.get(Calendar.DAY_OF_MONTH)
          // Other years use the same layout and append the calendar year after a comma.
          val year = cal1.get(Calendar.YEAR)
          "$time, $monthName $day, $year"
        }
      }
    }
  }
}
