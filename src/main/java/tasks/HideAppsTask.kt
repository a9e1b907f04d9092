package tasks

import android.database.sqlite.SQLiteFullException
import app.MainApplication
import app.db.entity.AppInfo
import com.talvelor.bases.database.db.LockDatabase

/** Stores the apps as hidden (state 1) or shown (state 0), off the main thread. */
class HideAppsTask(private val apps: List<AppInfo>, private val state: Int) : Runnable {
    override fun run() {
        val dao = LockDatabase.getInstance(MainApplication.appContext).lockStateDao()
        for (app in apps) {
            app.extendInt1 = state
            try {
                dao.updateExtendInt1(state, app.packageName)
            } catch (e: SQLiteFullException) {
                e.printStackTrace()
            }
        }
    }
}
