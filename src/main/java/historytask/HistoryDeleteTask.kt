package historytask

import android.content.Context
import com.talvelor.browser.database.db.BrowserDatabase
import com.talvelor.browser.history.vm.HistoryViewModel
import model.HistoryItem

/** Deletes one history row off the main thread, then tells the screen which position went. */
class HistoryDeleteTask(
    private val context: Context,
    private val item: HistoryItem,
    private val viewModel: HistoryViewModel,
    private val position: Int
) : Runnable {

    override fun run() {
        BrowserDatabase.getInstance(context).historyDao.delete(item)
        viewModel.deletePosition.postValue(position)
    }
}
