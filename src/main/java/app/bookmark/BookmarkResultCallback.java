/*
 * Carries a bookmark row position and its adapter into a one-argument callback. When invoked with
 * a pair of strings, it passes the pair with the stored position to the activity's edit-applying
 * method and returns whatever that method returns.
 */
package app.bookmark;

import kotlin.Pair;

import model.ListAdapter;

import com.talvelor.browser.bookmark.BookmarkActivity;
import kotlin.jvm.functions.Function1;

public final class BookmarkResultCallback implements Function1 {
    public final ListAdapter adapter;
    public final BookmarkActivity activity;
    public final int position;

    public BookmarkResultCallback(int position, ListAdapter listAdapter, BookmarkActivity bookmarkActivity) {
        this.adapter = listAdapter;
        this.activity = bookmarkActivity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object result) {
        // The result must be a Pair, or this cast throws.
        Pair<String, String> pair = (Pair<String, String>) result;
        return BookmarkActivity.applyEdit(this.adapter, this.activity, this.position, pair);
    }
}
