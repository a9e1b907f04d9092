package app.common;

import app.ui.stickyheader.StickyHeaderDecorator;

/**
 * Posted when the sticky header's position is reset: once the list has laid out, a header still
 * marked pinned is taken off the list's parent. position is the header's former adapter position.
 */
public final class PatternRunnable implements Runnable {
    public final StickyHeaderDecorator decorator;
    public final int position;

    public PatternRunnable(StickyHeaderDecorator decorator, int position) {
        this.decorator = decorator;
        this.position = position;
    }

    @Override
    public void run() {
        if (decorator.pinned) {
            decorator.pinned = false;
            decorator.removeHeader();
        }
    }
}
