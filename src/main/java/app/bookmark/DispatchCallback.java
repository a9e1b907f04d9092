/*
 * One callback class serves two screens, chosen by the kind given at construction. Kind 0 treats
 * the owner as the bookmark activity and hands it an Event to apply to its header state. Any other
 * kind treats the owner as the gallery sub-activity and enters selection mode with an Integer
 * event.
 */
package app.bookmark;

import app.bookmark2.Event;

import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.browser.bookmark.BookmarkActivity;
import com.talvelor.gallery.vault.GallerySubActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DispatchCallback implements Function1 {
    public final ViewModelActivity owner;
    public final int kind;

    public DispatchCallback(ViewModelActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object event) {
        // The owner and event must match the kind; a mismatched pair makes the casts throw
        // ClassCastException.
        switch (kind) {
            case 0:
                return BookmarkActivity.applyHeaderState((BookmarkActivity) owner, (Event) event);
            default:
                ((GallerySubActivity) owner).enterSelectionMode(((Integer) event).intValue());
                return Unit.INSTANCE;
        }
    }
}
