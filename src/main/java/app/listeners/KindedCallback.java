package app.listeners;

import com.talvelor.browser.bookmark.BookmarkActivity;
import com.talvelor.clean.databinding.CleanActivityRemoveJunkBinding;
import com.talvelor.clean.removejunk.RemoveJunkActivity;

import java.util.List;

/**
 * Kind picks how the target is cast: 0 a RemoveJunkActivity for progress, 1 a BookmarkActivity
 * receiving a list; other kinds do nothing.
 */
public final class KindedCallback implements kotlin.jvm.functions.Function1 {

    // Selects which of the shared callbacks this instance performs.
    public final int kind;
    public final Object target;

    public KindedCallback(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object _obj = target;
        switch (kind) {
        case 0:
            ((CleanActivityRemoveJunkBinding) ((RemoveJunkActivity) _obj).getMViewBinding()).progressBar.setProgress(((Integer) obj).intValue());
            return kotlin.Unit.INSTANCE;
        case 1:
            // Hands the received list to the bookmark screen.
            return BookmarkActivity.updateList((BookmarkActivity) _obj, (List) obj);
        }
        return kotlin.Unit.INSTANCE;
    }
}
