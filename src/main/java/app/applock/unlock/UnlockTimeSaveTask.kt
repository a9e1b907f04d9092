/*
 * Saves one custom unlock-time entry as a Runnable, then reports analytics and tells the view
 * model it succeeded. run stamps the entry and, when it has no weekday bits, picks the midnight it
 * is anchored to. With clearOthers it then strips each selected app's package from other stored
 * entries whose time range overlaps, and finally it updates or inserts the entry. Any database
 * call that throws SQLiteFullException is printed and skipped, so run still reaches the reporting
 * and success steps. Throughout, maxWidth and maxHeight are read as minutes of the day and count
 * as a weekday bit mask.
 */
package app.applock.unlock

import android.content.Context
import android.database.sqlite.SQLiteFullException
import app.analytics2.LockReporter
import app.db.entity.AppInfo
import app.db.entity.LayoutConfig
import app.lock2.LockManager
import app.schedule.TimeRanges
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase
import java.util.Calendar

/**
 * config is changed in place before it is written; context is used only to reach the database.
 */
class UnlockTimeSaveTask(
    val config: LayoutConfig,
    val clearOthers: Boolean,
    val context: Context,
    val viewModel: CustomUnLockTimeViewModel
) : Runnable {
    override fun run() {
        // duration receives the save time in epoch milliseconds.
        val currentTimeMillis: Long = System.currentTimeMillis()
        config.duration = currentTimeMillis
        // A zero count has no weekday bits (reported as never below), so elapsed gets a single-day
        // anchor instead.
        if (config.count == 0) {
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(
                Calendar.HOUR_OF_DAY, 0
            )
            calendar.set(
                Calendar.MINUTE, 0
            )
            calendar.set(
                Calendar.SECOND, 0
            )
            calendar.set(
                Calendar.MILLISECOND, 0
            )
            // Local midnight of the current day, in epoch milliseconds.
            val startOfDayMillis: Long = calendar.getTimeInMillis()
            val startHour: Int = config.maxWidth
            val endHour: Int = config.maxHeight
            // Only a range that ends on the same day can already be over. For example, 540 to 1020
            // (09:00 to 17:00) saved at 18:00 gives midnight plus 61,200,000 ms, which is not
            // after now, so the anchor moves to the next midnight.
            if (startHour < endHour) {
                val startTimeMillis: Long = startOfDayMillis + 60 * 1000 * endHour
                if (startTimeMillis <= currentTimeMillis) {
                    config.elapsed = (startOfDayMillis + 24 * 60 * 60 * 1000) // Next day
                } else {
                    config.elapsed = startOfDayMillis // Today
                }
            } else {
                // A start at or after the end, as for a range running past midnight, always keeps
                // today's midnight.
                config.elapsed = startOfDayMillis // Today
            }
        }
        if (clearOthers) {
            var allConfigs: List<LayoutConfig>
            // If loading throws SQLiteFullException the list is empty, and no other entry is
            // changed.
            try {
                allConfigs =
                    CustomUnlockTimeDatabase.getInstance(context)
                        .customUnlockTimeDao().all
            } catch (e: SQLiteFullException) {
                e.printStackTrace()
                allConfigs = emptyList()
            }
            // Unchecked cast: entries must hold AppInfo items. A null list skips the overlap pass,
            // and only items with selected set are handled.
            @Suppress("UNCHECKED_CAST")
            val appInfos = config.entries as List<AppInfo>?
            val selectedAppInfos: MutableList<AppInfo>?
            if (appInfos != null) {
                selectedAppInfos = ArrayList<AppInfo>()
                for (appInfo in appInfos) {
                    if (appInfo.selected) {
                        selectedAppInfos.add(appInfo)
                    }
                }
            } else {
                selectedAppInfos = null
            }
            if (selectedAppInfos != null) {
                for (selectedAppInfo in selectedAppInfos) {
                    val overlappingConfigs: MutableList<LayoutConfig> =
                        ArrayList<LayoutConfig>()
                    for (other in allConfigs) {
                        // Stored entries that share config's startTime are skipped, so an entry
                        // being updated is not compared with its own row.
                        if (other.startTime != config.startTime) {
                            val tags = other.tags
                            if (tags != null && tags.contains(
                                    selectedAppInfo.packageName
                                )
                            ) {
                                val otherStartTime: Int = other.maxWidth
                                val otherEndTime: Int = other.maxHeight
                                var otherDayMask: Int = other.count
                                // An entry without weekday bits gets a mask from buildWeekMask
                                // applied to its elapsed value.
                                if (otherDayMask == 0) {
                                    otherDayMask = CustomUnLockTimeViewModel.buildWeekMask(other.elapsed)
                                }
                                // The other entry's range and mask are tested against config's
                                // maxWidth, maxHeight and version.
                                val overlaps: Boolean = TimeRanges.overlaps(
                                    otherStartTime,
                                    otherEndTime,
                                    otherDayMask,
                                    config.maxWidth,
                                    config.maxHeight,
                                    config.version
                                )

                                if (overlaps) {
                                    overlappingConfigs.add(other)
                                }
                            }
                        }
                    }
                    // The overlapping objects are the same ones held in allConfigs, so the removal
                    // also shows in later passes for other selected apps.
                    for (overlappingConfig in overlappingConfigs) {
                        val tags = overlappingConfig.tags
                        if (tags != null) {
                            tags.remove(selectedAppInfo.packageName)
                        }
                    }
                    // A full database skips that row's update, but its tags stay changed in
                    // memory.
                    for (overlappingConfig in overlappingConfigs) {
                        try {
                            CustomUnlockTimeDatabase.getInstance(context)
                                .customUnlockTimeDao().update(overlappingConfig)
                        } catch (e: SQLiteFullException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // A positive startTime is treated as an existing row and updated; zero or below inserts a
        // new row.
        if (config.startTime > 0) {

            try {
                CustomUnlockTimeDatabase.getInstance(context)
                    .customUnlockTimeDao().update(config)
            } catch (e: SQLiteFullException) {
                e.printStackTrace()
            }
        } else {

            try {
                CustomUnlockTimeDatabase.getInstance(context)
                    .customUnlockTimeDao().insert(config)
            } catch (e: SQLiteFullException) {
                e.printStackTrace()
            }
        }

        // Reports and success run even if a write above failed.
        reportCstSaved1()
        reportCstSaved2()
        reportCstSaved3()
        success()
    }

    private fun reportCstSaved1() {
        // save1 ends in _y only for exactly 1260 to 1380 minutes (21:00 to 23:00); any other range
        // gives _n.
        val isOreo: Boolean = config.maxWidth == 21 * 60 && config.maxHeight == 23 * 60
        LockReporter.sendEvent(
            "cst_unlock",
            "cstunlock_set_save1" + (if (isOreo) "_y" else "_n")
        )
    }

    private fun reportCstSaved2() {
        val startMinute: Int = config.maxWidth
        val endMinute: Int = config.maxHeight
        // One set is passed to every call below, including both split passes.
        val reported = LinkedHashSet<String>()
        // Periods in minutes of the day, each paired with its label.
        val periods = listOf(
            Triple(360, 720, "morning"),
            Triple(720, 1080, "dayTime"),
            Triple(1080, 1440, "evening"),
            Triple(0, 360, "night")
        )
        for (period in periods) {
            LockReporter.reportCstUnlockSave(
                reported,
                startMinute,
                endMinute,
                period.first,
                period.second,
                period.third
            )
        }
        // A range that passes midnight is also checked as its two parts
        if (startMinute > endMinute) {
            // For example, 1320 to 120 (22:00 to 02:00) is checked as 1320 to 120, then as 1320 to
            // 1440 and as 0 to 120.
            for (period in periods) {
                LockReporter.reportCstUnlockSave(
                    reported,
                    startMinute,
                    1440,
                    period.first,
                    period.second,
                    period.third
                )
            }
            for (period in periods) {
                LockReporter.reportCstUnlockSave(
                    reported,
                    0,
                    endMinute,
                    period.first,
                    period.second,
                    period.third
                )
            }
        }
    }

    private fun reportCstSaved3() {
        val dayMask: Int = config.count
        // No weekday bits sends only the never event and skips the day events.
        if (dayMask == 0) {
            LockReporter.sendEvent(
                "cst_unlock", "cstunlock_set_save3_never"
            )
            return
        }
        // Bits 64 down to 1 stand for su through sa, with one event per set bit; mask 65 sends su
        // and sa.
        if ((dayMask and 64) != 0) {
            LockReporter.sendEvent(
                "cst_unlock", "cstunlock_set_save3_su"
            )
        }
        if ((dayMask and 32) != 0) {
            LockReporter.sendEvent(
                "cst_unlock", "cstunlock_set_save3_mo"
            )
        }
        if ((dayMask and 16) != 0) {
            LockReporter.sendEvent(
                "cst_unlock", "cstunlock_set_save3_tu"
            )
        }
        if ((dayMask and 8) != 0) {
            LockReporter.sendEvent(
                "cst_unlock", "cstunlock_set_save3_we"
            )
        }
        if ((dayMask and 4) != 0) {
            LockReporter.sendEvent(
                "cst_unlock", "cstunlock_set_save3_th"
            )
        }
        if ((dayMask and 2) != 0) {
            LockReporter.sendEvent(
                "cst_unlock", "cstunlock_set_save3_fr"
            )
        }
        if ((dayMask and 1) != 0) {
            LockReporter.sendEvent(
                "cst_unlock", "cstunlock_set_save3_sa"
            )
        }
    }

    private fun success() {
        // postValue can be called from a worker thread; LockManager is then asked to load the
        // custom unlock times again.
        viewModel.successState.postValue(true)
        LockManager.InstanceHolder.INSTANCE.loadCustomUnlockTimes()
    }
}
