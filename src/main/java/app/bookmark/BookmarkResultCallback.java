package app.bookmark;

import Gf.h_2;

import Uf.l_2;

import model.ListAdapter;

import com.talvelor.browser.bookmark.BookmarkActivity;

/**
 * Holds the position, adapter and activity captured when the edit began, so the result is applied
 * to that same row.
 */
public final class BookmarkResultCallback implements l_2 {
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
        // The result must be an h_2, or this cast throws.
        h_2 pair = (h_2) result;
        return BookmarkActivity.applyEdit(this.adapter, this.activity, this.position, pair);
    }
}
