package task

import android.database.sqlite.SQLiteFullException
import app.MainApplication
import app.db.entity.AppInfo
import app.dispatch3.HideNotificationLoader
import com.talvelor.applock.hidenotification.vm.HideNotificationSelectViewModel
import com.talvelor.bases.database.db.LockDatabase

/**
 * Kind 2: flips whether an app's notifications are hidden (stored as extendInt2 = 1), then loads
 * the picker's lists again.
 */
class UpdateSelectionTask(private val kind: Int, private val viewModel: HideNotificationSelectViewModel, private val app: AppInfo) : Runnable {
    override fun run() {
        if (kind != 2) return
        val hidden = if (app.extendInt2 == 1) 0 else 1
        app.extendInt2 = hidden
        try {
            LockDatabase.getInstance(MainApplication.appContext).lockStateDao().updateExtendInt2(hidden, app.packageName)
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
        }
        HideNotificationLoader(viewModel, 1).invoke()
    }
}
