package app.applock.unlock

import android.content.Context
import android.database.sqlite.SQLiteFullException
import app.db.entity.AppInfo
import app.db.entity.LayoutConfig
import app.lock2.LockManager
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase

/**
 * Loads one stored custom unlock time for the editor and posts it to selectedItemLiveData. Its apps
 * become selected entries, each holding the other stored rules that name it, which the editor
 * checks for overlaps on save. An id with no row posts null, which the editor takes as a new rule.
 */
class UnlockTimeEntryLoader(
    val viewModel: CustomUnLockTimeViewModel,
    val context: Context,
    val id: Long
) : Runnable {
    override fun run() {
        val all: List<LayoutConfig> = try {
            CustomUnlockTimeDatabase.getInstance(context).customUnlockTimeDao().all
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
            emptyList()
        }
        val config = all.firstOrNull { it.startTime == id }
        if (config != null) {
            val installed = LockManager.getInstance().allApps
            val entries = ArrayList<AppInfo>()
            for (packageName in config.tags ?: emptyList()) {
                val entry = AppInfo(packageName)
                entry.appName = installed.firstOrNull { it.packageName == packageName }?.appName ?: packageName
                entry.selected = true
                entry.configs = all.filter { it.startTime != id && it.tags?.contains(packageName) == true }
                entries.add(entry)
            }
            config.entries = entries
        }
        viewModel.selectedItemLiveData.postValue(config)
    }
}
