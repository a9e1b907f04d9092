package app.bookmark2;

import com.talvelor.browser.bookmark.BookmarkActivity;
import com.talvelor.browser.bookmark.vm.BookmarkViewModel;
import com.talvelor.browser.database.db.BrowserDatabase;

import model.ListAdapter;

public final class BookmarkInsertTask implements Runnable {
    public final BookmarkActivity activity;
    public final ListAdapter bookmark;
    public final BookmarkViewModel viewModel;
    public final int position;

    public BookmarkInsertTask(BookmarkActivity bookmarkActivity, ListAdapter bookmark, BookmarkViewModel bookmarkViewModel, int i) {
        this.activity = bookmarkActivity;
        this.bookmark = bookmark;
        this.viewModel = bookmarkViewModel;
        this.position = i;
    }

    /**
     * The posted value is the caller's position argument, not a count read back after the insert;
     * it goes to selectedCount, where the screen refreshes the edited row.
     */
    @Override
    public final void run() {
        BrowserDatabase.getInstance(this.activity).getBookmarkDao().insert(this.bookmark);
        this.viewModel.selectedCount.postValue(this.position);
    }
}
