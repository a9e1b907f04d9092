package app.bookmark2;

import android.app.Activity;

import com.talvelor.browser.bookmark.vm.BookmarkViewModel;
import com.talvelor.browser.database.db.BrowserDatabase;

import model.ListAdapter;

public final class BookmarkDeleteTask implements Runnable {
    public final Activity activity;
    public final ListAdapter bookmark;
    public final BookmarkViewModel viewModel;
    public final int position;

    public BookmarkDeleteTask(Activity activity, ListAdapter bookmark, BookmarkViewModel bookmarkViewModel, int i) {
        this.activity = activity;
        this.bookmark = bookmark;
        this.viewModel = bookmarkViewModel;
        this.position = i;
    }

    /**
     * Deletes first, then posts the caller's position to totalCount (the screen removes that row); postValue works from any
     * thread.
     */
    @Override
    public final void run() {
        BrowserDatabase.getInstance(this.activity).getBookmarkDao().delete(this.bookmark);
        this.viewModel.totalCount.postValue(this.position);
    }
}
