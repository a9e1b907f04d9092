/*
 * A ViewModel holds result streams and scratch state for an unlock-time screen, and hands its work
 * to task objects. Each action method builds a task (save, delete, check or load) and passes this
 * ViewModel to it. Save, delete and load always run through ThreadUtils.executeBackground. Check
 * runs inline on the caller's thread when needThreadTask is false. buildWeekMask turns a
 * timestamp's weekday into a single bit of a seven-bit mask.
 */
package com.talvelor.applock.customlock.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.applock.unlock.UnlockAppsLoader
import app.applock.unlock.UnlockTaskRunner
import app.applock.unlock.UnlockTimeDeleteTask
import app.applock.unlock.UnlockTimeSaveTask
import app.db.entity.AppInfo
import app.db.entity.LayoutConfig
import livedata.LiveEvent
import app.util6.ThreadUtils
import com.talvelor.applock.customlock.CustomUnlockTimeMainActivity
import com.talvelor.bases.component.activitys.BaseViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import java.util.ArrayList
import java.util.HashMap

class CustomUnLockTimeViewModel : BaseViewModel() {

    val timeListLiveData = LiveEvent<MutableList<LayoutConfig>>()
    val selectedItemLiveData = LiveEvent<LayoutConfig?>()
    val conflictState = LiveEvent<Boolean>()
    val successState = LiveEvent<Boolean>()
    val recordsLiveData = LiveEvent<MutableList<AppInfo>>()
    val durationLiveData = LiveEvent<Pair<Long, Int>>()
    val countLiveData = LiveEvent<HashMap<String, Int>>()
    /**
     * This is the only plain MutableLiveData here; every other stream is a LiveEvent.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val currentLiveData = LiveEvent<AppInfo?>()
    var selectedItems: ArrayList<AppInfo>? = null
    var isLoading = false
    var groupedRecords: HashMap<String, MutableList<LayoutConfig>>? = null

    fun saveRecord(context: Context, bean: LayoutConfig, isEdit: Boolean) {
        val task = UnlockTimeSaveTask(bean, isEdit, context, this)
        ThreadUtils.executeBackground(task)
    }

    /**
     * Deletes the rule off the calling thread; successState then reports that it is gone, as after a save.
     */
    fun deleteUnlockTime(context: Context, bean: LayoutConfig?) {
        // A null bean sends 0L as the start time.
        ThreadUtils.executeBackground(UnlockTimeDeleteTask(context, bean?.startTime ?: 0L, this))
    }

    fun checkUnlockTime(ctx: ViewModelActivity<*, *>, appInfo: Long?, needThreadTask: Boolean) {
        val checkTask = UnlockTaskRunner(ctx, this, appInfo, 0)
        // With needThreadTask false, run() executes synchronously, so the check finishes before
        // this method returns.
        if (needThreadTask)
            ThreadUtils.executeBackground(checkTask)
        else
            checkTask.run()
    }

    fun loadRecords(mActivity: CustomUnlockTimeMainActivity) {
        val loadRunnable: Runnable = UnlockAppsLoader(mActivity, this)
        ThreadUtils.executeBackground(loadRunnable)
    }

    companion object {

        // One bit per weekday: Sunday is bit 6, Saturday is bit 0
        fun buildWeekMask(timeMillis: Long): Int {
            // Calendar.getInstance() uses the default time zone, so the weekday follows local time
            // rather than UTC.
            val cal = java.util.Calendar.getInstance()
            cal.timeInMillis = timeMillis
            val day = cal.get(java.util.Calendar.DAY_OF_WEEK)
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For a Wednesday, day is 4 and
            // index is 3, so the mask is 1 shl 3 = 8.
            val index = 7 - day
            return 1 shl index
        }
    }
}
