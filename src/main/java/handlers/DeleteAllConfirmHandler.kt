package handlers

import android.view.View
import app.util6.ThreadUtils
import callbacks.CamouflageResultHandler
import com.talvelor.browser.database.db.BrowserDatabase
import com.talvelor.browser.history.HistoryActivity

/**
 * The "delete all history" dialog's answer: on yes, the history table is emptied off the main
 * thread and the screen is told with position -1.
 */
class DeleteAllConfirmHandler(private val activity: HistoryActivity) : CamouflageResultHandler {

    override fun onResult(view: View?, which: Int, confirmed: Boolean) {
        if (!confirmed) return
        val viewModel = activity.mViewModel
        ThreadUtils.executeOnPool(4) {
            BrowserDatabase.getInstance(activity).historyDao.deleteAll()
            viewModel.deletePosition.postValue(-1)
        }
    }
}
