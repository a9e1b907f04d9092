/*
 * LinearLayoutManager that pairs a StickyHeaderState with a StickyHeaderDecorator, both created
 * when the manager is attached to a RecyclerView. After each vertical or horizontal scroll that
 * moved content, it passes the decorator the first visible position, the map from
 * getVisibleHeaders, the shared state, and whether position 0 is fully visible. Detaching removes
 * the decorator's global layout listener before the superclass detach runs. Removing all views
 * also removes the header.
 */
package com.talvelor.clean.widget.expandableadapter.stickyheaders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.stickyheader.StickyHeaderDecorator;

import app.ui.stickyheader.StickyHeaderState;

import expandable.ExpandableGroup;

import java.util.LinkedHashMap;

public class StickyLinearLayoutManager<G extends ExpandableGroup<?>> extends LinearLayoutManager {
    /**
     * Created in onAttachedToWindow and passed to the decorator on every scroll that moves
     * content.
     */
    public StickyHeaderState headerState;
    /**
     * Created in onAttachedToWindow from the attached RecyclerView; detach,
     * removeAndRecycleAllViews and the scroll callbacks all read it, so they depend on an earlier
     * attach.
     */
    public StickyHeaderDecorator headerHelper;

    protected StickyLinearLayoutManager() {
        super(null);
    }

    @Override
    public final void onAttachedToWindow(@NonNull RecyclerView recyclerView) {
        this.headerState = new StickyHeaderState();
        this.headerHelper = new StickyHeaderDecorator(recyclerView);
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public final void onDetachedFromWindow(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Recycler recycler) {
        // The listener is removed from the same RecyclerView the decorator was built with, so it
        // is not left registered after this manager leaves the window.
        StickyHeaderDecorator helper = this.headerHelper;
        helper.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(helper.globalLayoutListener);
        super.onDetachedFromWindow(recyclerView, recycler);
    }

    @Override
    public final void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public final void removeAndRecycleAllViews(@NonNull RecyclerView.Recycler recycler) {
        super.removeAndRecycleAllViews(recycler);
        // The superclass clears the laid-out children first, then the decorator drops its header
        // so no stale header stays on screen.
        this.headerHelper.removeHeader();
    }

    @Override
    public final void scrollToPosition(int i) {
        // Offset 0 aligns the target item with the start edge of the list. The base
        // scrollToPosition only scrolls far enough to make the item visible.
        super.scrollToPositionWithOffset(i, 0);
    }

    public final LinkedHashMap getVisibleHeaders() {
        // A LinkedHashMap keeps insertion order. With no children laid out, the map is returned
        // empty.
        LinkedHashMap headers = new LinkedHashMap<>();
        if (this.getChildCount() > 0) {
            this.getPosition(this.getChildAt(0));
            // Always ends in a NullPointerException when any child is laid out.
            throw null;
        }

        return headers;
    }

    @Override
    public final int scrollVerticallyBy(int dy, @NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // Only a scroll that consumed pixels notifies the decorator. For example, a scroll against
        // the list edge that returns 0 leaves the header as it was.
        if (Math.abs(scrolled) > 0) {
            this.headerHelper.onScrolled(
                    this.findFirstVisibleItemPosition(),
                    this.getVisibleHeaders(),
                    this.headerState,
                    (this.findFirstCompletelyVisibleItemPosition() == 0)
            );
        }

        return scrolled;
    }

    @Override
    public final int scrollHorizontallyBy(int dx, @NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Same rule as the vertical path: a scroll that consumed 0 pixels skips the decorator
        // update.
        if (Math.abs(scrolled) > 0) {
            this.headerHelper.onScrolled(
                    this.findFirstVisibleItemPosition(),
                    this.getVisibleHeaders(),
                    this.headerState,
                    (this.findFirstCompletelyVisibleItemPosition() == 0)
            );
        }

        return scrolled;
    }
}
