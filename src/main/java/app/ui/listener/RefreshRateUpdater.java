package app.ui.listener;

/**
 * The bookmark list's callback holder (BookmarkActivity builds it with kind 3 and hands it to
 * BookmarkRvAdapter).
 */
public final class RefreshRateUpdater {
    public final int kind;
    public final Object target;

    public RefreshRateUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
