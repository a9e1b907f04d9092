package tasks

import android.app.Activity
import com.talvelor.browser.bookmark.vm.BookmarkViewModel
import com.talvelor.browser.database.db.BrowserDatabase

/** Deletes the selected bookmarks off the main thread; -1 tells the screen that all selected went. */
class BookmarkDeleteAllTask(private val kind: Int, private val activity: Activity, private val viewModel: BookmarkViewModel) : Runnable {

    override fun run() {
        val selected = viewModel.bookmarks ?: return
        BrowserDatabase.getInstance(activity).bookmarkDao.deleteAll(ArrayList(selected))
        viewModel.totalCount.postValue(-1)
    }
}
