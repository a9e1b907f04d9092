/*
 * Handles the result of a bookmark edit, given a list position. When that position lies inside the
 * activity's adapter list, it refreshes that row, shows a toast, leaves edit mode and sends an
 * analytics event. Any position outside the list does nothing, and the callback always returns
 * Unit.
 */
package app.bookmark;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.LockReporter;
import app.recycler.BaseListAdapter;
import app.toast.ToastUtils;

import com.talvelor.browser.bookmark.BookmarkActivity;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BookmarkEditCallback implements Function1 {
    public final BookmarkActivity activity;

    public BookmarkEditCallback(BookmarkActivity bookmarkActivity) {
        this.activity = bookmarkActivity;
    }

    @Override
    public final Object invoke(Object edit) {
        BaseListAdapter adapter2;
        ArrayList baseList;
        Integer num = (Integer) edit;
        int i = BookmarkActivity.DEFAULT_POSITION;
        BookmarkActivity bookmarkActivity = this.activity;
        // The upper bound is the size of the adapter's list, or 0 when the adapter or its list is
        // null, so with no list every position is rejected. For example, position 3 with a 3-item
        // list fails the check, while position 2 passes.
        if (num.intValue() >= 0 && num.intValue() < (((adapter2 = bookmarkActivity.adapter) != null && (baseList = adapter2.getBaseList()) != null) ? baseList.size() : 0)) {
            RecyclerView.Adapter recyclerAdapter = bookmarkActivity.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyItemChanged(num.intValue());
            }
            ToastUtils.showRes(2131820925);
            bookmarkActivity.setEditMode(false);
            LockReporter.sendEvent("browser_bookmark", "bookmark_edit_ok");
        }
        return Unit.INSTANCE;
    }
}
