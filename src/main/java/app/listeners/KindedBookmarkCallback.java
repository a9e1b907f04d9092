/*
 * Performs one of two single-argument callbacks chosen by kind, and casts the stored activity to
 * the type that branch needs.
 */
package app.listeners;

import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.browser.bookmark.BookmarkActivity;
import com.talvelor.clean.databinding.CleanActivityRemoveJunkBinding;
import com.talvelor.clean.removejunk.RemoveJunkActivity;

public final class KindedBookmarkCallback implements kotlin.jvm.functions.Function1 {

    // Selects which of the shared callbacks this instance performs.
    public final int kind;
    public final ViewModelActivity target;

    public KindedBookmarkCallback(ViewModelActivity viewModelActivity, int i) {
        kind = i;
        target = viewModelActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewModelActivity _viewModelActivity = target;
        switch (kind) {
        // Kind 0 takes an Integer and writes it straight to the junk screen's progress bar.
        case 0:
            ((CleanActivityRemoveJunkBinding) ((RemoveJunkActivity) _viewModelActivity).getMViewBinding()).progressBar.setProgress(((Integer) obj).intValue());
            return kotlin.Unit.INSTANCE;
        // Every other kind treats the target as a BookmarkActivity and returns whatever
        // onDeleteResult returns. A mismatched target type fails with a ClassCastException.
        default:
            return BookmarkActivity.onDeleteResult((BookmarkActivity) _viewModelActivity, (Integer) obj);
        }
    }
}
