/*
 * A one-shot layout listener that StickyHeaderDecorator.updateHeader installs on a header that has
 * no height yet. It computes the header's position again once layout has run.
 */
package app.ui.stickyheader;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.LinkedHashMap;

public final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickyHeaderDecorator owner;
    public final View view;
    public final LinkedHashMap map;

    public HeaderLayoutListener(StickyHeaderDecorator owner, View view, LinkedHashMap map) {
        this.owner = owner;
        this.view = view;
        this.map = map;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistered first so that it fires only once. If the height is still 0, updateHeader
        // installs a new listener.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        StickyHeaderDecorator owner = this.owner;
        if (owner.headerView != null) {
            ((ViewGroup) owner.recyclerView.getParent()).requestLayout();
            owner.updateHeader(map);
        }
    }
}
