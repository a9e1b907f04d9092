/*
 * Keeps a header view above a horizontally scrolling RecyclerView. onScrolled receives the visible
 * child views keyed by position, updateHeader shifts the header left when a later item reaches it,
 * and removeHeader detaches it. State shared with ElevationRunnable, HeaderLayoutListener and
 * PatternRunnable lives in the public fields.
 */
package app.ui.stickyheader;

import app.common.PatternRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StickyHeaderDecorator {
    public View headerView;
    public boolean pinned;
    public final RecyclerView recyclerView;
    /**
     * Position of the item the header currently stands for; -1 means none.
     */
    public int stickyPosition = -1;
    public final float elevation = -1.0f;
    /**
     * True when the list has left, right or top padding; bottom padding is not checked.
     */
    public final boolean hasPadding;
    /**
     * After each layout pass, sets the header's visibility to match the RecyclerView's;
     * removeHeader unregisters it.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            int visibility = StickyHeaderDecorator.this.recyclerView.getVisibility();
            View header = StickyHeaderDecorator.this.headerView;
            if (header != null) {
                header.setVisibility(visibility);
            }
        }
    };

    public StickyHeaderDecorator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        boolean z = false;
        if (recyclerView.getPaddingLeft() > 0 || recyclerView.getPaddingRight() > 0 || recyclerView.getPaddingTop() > 0) {
            z = true;
        }
        this.hasPadding = z;
    }

    public final void updateHeader(LinkedHashMap linkedHashMap) {
        View view = this.headerView;
        if (view == null) {
            return;
        }
        // A header not yet laid out has height 0, so the offset is computed later by a
        // HeaderLayoutListener instead.
        if (view.getHeight() == 0) {
            View view2 = this.headerView;
            if (view2 != null) {
                view2.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this, view2, linkedHashMap));
                return;
            }
            return;
        }
        // Only the first view after the sticky position decides the header's offset.
        Iterator it = linkedHashMap.entrySet().iterator();
        while (true) {
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (((Integer) entry.getKey()).intValue() <= this.stickyPosition) {
                    continue;
                }
                View view3 = (View) entry.getValue();
                float offset;
                // Example: a header of width 100 and the next view at x 40 give translationX -60,
                // so that view pushes the header left. A view at x 100 or more leaves the header
                // at 0.
                if (view3.getX() < this.headerView.getWidth()) {
                    offset = -(this.headerView.getWidth() - view3.getX());
                    this.headerView.setTranslationX(offset);
                } else {
                    offset = -1.0f;
                }
                if (offset != -1.0f) {
                    break;
                }
            }
            this.headerView.setTranslationX(0.0f);
            break;
        }
        // 0 is View.VISIBLE. This is reached whenever the header has a height, whatever offset was
        // set.
        this.headerView.setVisibility(0);
    }

    public final void removeHeader() {
        if (this.headerView != null) {
            ((ViewGroup) this.recyclerView.getParent()).removeView(this.headerView);
            this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.headerView = null;
        }
    }

    public final void onScrolled(int i, LinkedHashMap linkedHashMap, StickyHeaderState stickyHeaderState, boolean z) {
        boolean z2;
        if (z) {
            View view = (View) linkedHashMap.get(-1);
            int i2 = this.stickyPosition;
            // Leaving a sticky position marks the header pinned and hands the old position to a
            // PatternRunnable on the parent's queue. The position is read into i2 before the
            // reset, so the runnable gets the old value.
            if (-1 != i2) {
                this.pinned = true;
                ((ViewGroup) this.recyclerView.getParent()).post(new PatternRunnable(this, i2));
                this.stickyPosition = -1;
            } else if (this.hasPadding) {
                // With padding, a view at key -1 lying right of x 0 drops the header.
                if (view == null || view.getX() <= 0.0f) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                if (z2) {
                    removeHeader();
                    this.stickyPosition = -1;
                }
            }
            updateHeader(linkedHashMap);
            // Posted so that the elevation check runs after this pass and sees the translation
            // updateHeader just set.
            this.recyclerView.post(new ElevationRunnable(this));
            return;
        }
        View view2 = (View) linkedHashMap.get(i);
        if (view2 != null && view2.getX() > 0.0f) {
            throw null;
        }
        throw null;
    }
}
