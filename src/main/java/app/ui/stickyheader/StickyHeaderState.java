package app.ui.stickyheader;

/**
 * The sticky-header layout manager's scroll state, made when the list is attached and handed to
 * StickyHeaderDecorator.onScrolled with each scroll; no caller reads a member of it.
 */
public final class StickyHeaderState {
}
