package hidetask

import android.database.sqlite.SQLiteFullException
import app.MainApplication
import app.db.entity.AppInfo
import com.talvelor.bases.database.db.LockDatabase

/**
 * Stores an app's hidden state (kind 0) in the apps table, off the main thread. A full database
 * is only logged: the app keeps its state in memory.
 */
class HideStateTask(private val app: AppInfo, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 0) return
        try {
            LockDatabase.getInstance(MainApplication.appContext).lockStateDao()
                .updateExtendInt1(if (app.isHidden()) 1 else 0, app.packageName)
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
        }
    }
}
