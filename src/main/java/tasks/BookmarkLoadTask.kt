package tasks

import android.app.Activity
import com.talvelor.browser.bookmark.vm.BookmarkViewModel
import com.talvelor.browser.database.db.BrowserDatabase
import model.ListAdapter

/** Loads every bookmark off the main thread and hands the list to the bookmark screen. */
class BookmarkLoadTask(private val kind: Int, private val activity: Activity, private val viewModel: BookmarkViewModel) : Runnable {

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val all = BrowserDatabase.getInstance(activity).bookmarkDao.getAll() as List<ListAdapter>
        viewModel.bookmarksLiveData.postValue(all)
    }
}
