package app.applock.unlock

import android.content.Context
import android.database.sqlite.SQLiteFullException
import app.db.entity.LayoutConfig
import app.schedule.TimeRanges
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase
import java.util.Calendar

/**
 * Switches on a one-off custom unlock time that is off. Its day is set again: today, or tomorrow
 * when today's window has already ended. If another enabled rule with one of its apps overlaps it
 * then, nothing is stored and (rule id, position) is posted, so that the list opens the editor to
 * check it; otherwise the rule is stored enabled and (0, position) is posted.
 */
class UnlockTimeRescheduler(
    val config: LayoutConfig,
    val viewModel: CustomUnLockTimeViewModel,
    val context: Context,
    val position: Int
) : Runnable {
    override fun run() {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val today = calendar.timeInMillis
        val day = if (config.maxWidth < config.maxHeight &&
            today + 60 * 1000L * config.maxHeight <= System.currentTimeMillis()
        ) today + 24 * 60 * 60 * 1000L else today
        val dayMask = CustomUnLockTimeViewModel.buildWeekMask(day)
        val dao = CustomUnlockTimeDatabase.getInstance(context).customUnlockTimeDao()
        val others: List<LayoutConfig> = try {
            dao.all
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
            emptyList()
        }
        val conflict = others.any { other ->
            other.startTime != config.startTime && other.enabled &&
                other.tags?.any { config.tags?.contains(it) == true } == true &&
                TimeRanges.overlaps(
                    other.maxWidth, other.maxHeight,
                    if (other.count == 0) CustomUnLockTimeViewModel.buildWeekMask(other.elapsed) else other.count,
                    config.maxWidth, config.maxHeight, dayMask
                )
        }
        if (conflict) {
            viewModel.durationLiveData.postValue(Pair(config.startTime, position))
            return
        }
        config.elapsed = day
        config.enabled = true
        try {
            dao.update(config)
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
        }
        viewModel.durationLiveData.postValue(Pair(0L, position))
    }
}
