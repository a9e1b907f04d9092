/*
 * Lets a RecyclerView select a range of items as a finger drags across them, and auto-scrolls when
 * the finger nears or leaves the top or bottom edge. Nothing happens until startSelection is
 * called with an anchor position. After that the listener intercepts touches, maps each move to an
 * adapter position, and passes only the changed part of the range to the SelectionDelegate. Edge
 * touches set a signed scroll speed and start a per-frame runnable that scrolls the list and
 * reruns the selection update at the last stored touch point. Lifting, cancelling, or a new down
 * gesture calls reset, which clears every position to -1 and stops scrolling.
 */
package app.dragselect;


import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.locale.LocaleHelper;

import c1.h_2;


public final class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Height of each auto-scroll edge zone in pixels, worked out as 56 dp times the system display
     * density; for example, 168 px at density 3.
     */
    public final int edgeSizePx;
    /**
     * When true, a touch past the bottom of the list keeps scrolling at full speed; topAutoScroll
     * does the same for touches above the list.
     */
    public final boolean bottomAutoScroll;
    public final boolean topAutoScroll;
    public RecyclerView recyclerView;
    /**
     * A copy of edgeSizePx, refreshed together with bottomEdgeStart and viewHeight on each
     * intercepted event so the zones follow size changes.
     */
    public int edgeSize;
    public int bottomEdgeStart;
    public int viewHeight;
    /**
     * Signed pixels per frame: negative scrolls up and positive scrolls down, and the runnable
     * caps it at ±16.
     */
    public int scrollSpeed;
    public SelectionDelegate listener;
    public boolean selecting;
    /**
     * Adapter positions, with -1 meaning unset. anchor is where the drag began, lastPosition is
     * the latest position reached, and selectionStart..selectionEnd is the inclusive range already
     * reported.
     */
    public int anchor;
    public int lastPosition;
    public int selectionStart;
    public int selectionEnd;
    /**
     * Last touch point stored during an edge scroll. Float.MIN_VALUE means no point is stored, and
     * then the runnable scrolls without updating the selection.
     */
    public float touchY;
    public float touchX;
    /**
     * Its OverScroller serves only as a long-running timer; the list is moved by scrollBy with
     * scrollSpeed, not by the scroller's position.
     */
    public h_2 scroller;
    /**
     * Set once an edge scroll has started. While either flag is set, move events leave the
     * selection update to the runnable.
     */
    public boolean scrollingUp;
    public boolean scrollingDown;
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public final void run() {
            DragSelectTouchListener outer = DragSelectTouchListener.this;
            h_2 scroller = outer.scroller;
            // Stops the loop once the scroller reports it has finished or has been aborted by
            // reset or by leaving the edge zones.
            if (scroller == null || !scroller.a.computeScrollOffset()) return;
            int speed = outer.scrollSpeed;
            // For example, speed -12 scrolls 12 px up, and any speed beyond ±16 is capped.
            int move = speed > 0 ? Math.min(speed, 16) : Math.max(speed, -16);
            outer.recyclerView.scrollBy(0, move);
            float x = outer.touchX;
            // Reselects at the stored point so that items scrolling under a still finger join the
            // range.
            if (x != Float.MIN_VALUE) {
                float y = outer.touchY;
                if (y != Float.MIN_VALUE) {
                    outer.updateSelection(outer.recyclerView, x, y);
                }
            }
            View view = outer.recyclerView;
            Runnable autoScrollRunnable = outer.autoScrollRunnable;
            // Reposts itself for the next animation frame, which gives one scroll step per frame.
            view.postOnAnimation(autoScrollRunnable);
        }
    };

    public DragSelectTouchListener() {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        int px = (int) (56 * scale);
        edgeSizePx = px;
        topAutoScroll = true;
        bottomAutoScroll = true;
        // Sets every position to -1 and the touch point to its sentinel before any event arrives;
        // the listener is still null here, so no callback fires.
        reset();
    }

    public final void reset() {
        selecting = false;
        SelectionDelegate delegate = this.listener;
        if (delegate != null) {
            delegate.onSelectionReset();
        }
        anchor = -1;
        lastPosition = -1;
        selectionStart = -1;
        selectionEnd = -1;
        scrollingUp = false;
        scrollingDown = false;
        touchX = Float.MIN_VALUE;
        touchY = Float.MIN_VALUE;
        h_2 current = this.scroller;
        // Only a scroller that is still running is stopped: its queued frame callback is removed
        // and the animation aborted, which also ends the runnable's loop.
        if (current != null && !current.a.isFinished()) {
            recyclerView.removeCallbacks(autoScrollRunnable);
            this.scroller.a.abortAnimation();
        }
    }

    /**
     * Creates the scroller on first use with a linear interpolator and starts it only when idle,
     * so repeated calls during a scroll neither restart it nor queue a second runnable.
     */
    public final void startAutoScroll() {
        View view = this.recyclerView;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (this.scroller == null) {
            LinearInterpolator interpolator = new LinearInterpolator();
            h_2 created = new h_2();
            created.a = new OverScroller(context, interpolator);
            this.scroller = created;
        }
        if (this.scroller.a.isFinished()) {
            View view1 = this.recyclerView;
            Runnable autoScrollRunnable = this.autoScrollRunnable;
            view1.removeCallbacks(autoScrollRunnable);
            h_2 current = this.scroller;
            int currY = current.a.getCurrY();
            // A 5000 px scroll over 100000 ms keeps computeScrollOffset returning true for about
            // 100 s, while the real step size comes from scrollSpeed.
            current.a.startScroll(0, currY, 0, 5000, 100000);
            View view2 = this.recyclerView;
            view2.postOnAnimation(autoScrollRunnable);
        }
    }

    /**
     * Begins a drag at the given adapter position, with the anchor, the last position and the
     * range all set to that single item, then notifies the listener so it can pick the select
     * state.
     */
    public final void startSelection(int position) {
        selecting = true;
        anchor = position;
        lastPosition = position;
        selectionStart = position;
        selectionEnd = position;
        SelectionDelegate delegate = this.listener;
        if (delegate != null) {
            delegate.onSelectionStart(position);
        }
    }

    /**
     * Finds the position under the touch point and, if it differs from the last one, reports the
     * change to the range. Above the list the first visible item is used and below it the last
     * visible one; both need a LinearLayoutManager and otherwise give -1, which changes nothing.
     */
    public final void updateSelection(RecyclerView view, float x, float y) {
        int height = view.getHeight();
        int position;
        if (y < 0.0f) {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            position = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() : -1;
        } else if (height > 0 && y > height) {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            position = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() : -1;
        } else {
            View targetView = view.findChildViewUnder(x, y);
            if (targetView != null) {
                position = view.getChildAdapterPosition(targetView);
            } else {
                // When the point lies in a gap between children and the drag runs forward from the
                // anchor, the furthest visible child the point lies past is taken.
                int last = this.lastPosition;
                if (last != -1 && last >= anchor) {
                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        boolean isRtl = LocaleHelper.isRtl();
                        position = -1;
                        // Extend over the visible children the touch point already lies past
                        for (int i = this.lastPosition; i <= lastVisible; i++) {
                            View child = layoutManager.findViewByPosition(i);
                            if (child != null) {
                                // A child counts as passed if the point is below its bottom, or
                                // within its vertical span and beyond its leading edge. That edge
                                // is the left side in left-to-right layouts and the right side in
                                // right-to-left ones, and the loop stops at the first child not
                                // passed.
                                boolean pastChild = y > child.getBottom()
                                        || y > child.getTop() && (x > child.getLeft() && !isRtl || x < child.getRight() && isRtl);
                                if (!pastChild) break;
                                position = i;
                            }
                        }
                    } else {
                        position = -1;
                    }
                } else {
                    position = -1;
                }
            }
        }
        // A position of -1 or an unchanged position leaves the range alone; lastPosition is
        // updated even when no listener is set.
        if (position != -1 && this.lastPosition != position) {
            SelectionDelegate delegate = this.listener;
            this.lastPosition = position;
            if (delegate != null) {
                int anchor = this.anchor;
                if (anchor != -1 && position != -1) {
                    // For example, anchor 5 and position 2 give the range 2..5.
                    int newStart = Math.min(anchor, position);
                    int newEnd = Math.max(this.anchor, this.lastPosition);
                    int start = this.selectionStart;
                    // When no previous range is recorded, the new range is applied in one call.
                    if (start == -1 || this.selectionEnd == -1) {
                        if (newEnd - newStart == 1) {
                            SelectionDelegate selection = this.listener;
                            selection.selectRange(newStart, newStart, selection.selectState);
                        } else {
                            SelectionDelegate selection = this.listener;
                            selection.selectRange(newStart, newEnd, selection.selectState);
                        }
                    } else {
                        // Only the difference from the previous range is applied. Growing uses
                        // selectState and shrinking uses its negation. Example: with anchor 5 and
                        // old range 5..8, dragging to 6 gives selectRange(7, 8, !selectState).
                        if (newStart > start) {
                            SelectionDelegate selection = this.listener;
                            selection.selectRange(start, newStart - 1, !selection.selectState);
                        } else if (newStart < start) {
                            SelectionDelegate selection = this.listener;
                            selection.selectRange(newStart, start, selection.selectState);
                        }
                        int end = this.selectionEnd;
                        if (newEnd > end) {
                            SelectionDelegate selection = this.listener;
                            selection.selectRange(end, newEnd, selection.selectState);
                        } else if (newEnd < end) {
                            SelectionDelegate selection = this.listener;
                            selection.selectRange(newEnd + 1, end, !selection.selectState);
                        }
                    }
                    this.selectionStart = newStart;
                    this.selectionEnd = newEnd;
                }
            }
        }
    }

    /**
     * Claims the gesture only during a drag and only when the adapter has items. A down (0) or
     * pointer-down (5) starts over with reset. The edge geometry is recomputed each time; for
     * example, height 1000 with edge 168 puts the bottom zone at 832..1000.
     */
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (this.selecting && recyclerView.getAdapter().getItemCount() != 0) {
            int action = event.getActionMasked();
            if (action == 0 || action == 5) {
                reset();
            }
            this.recyclerView = recyclerView;
            int height = recyclerView.getHeight();
            this.edgeSize = this.edgeSizePx;
            this.bottomEdgeStart = height - this.edgeSize;
            this.viewHeight = height;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    @Override
    public final void onTouchEvent(RecyclerView view, MotionEvent event) {
        if (!this.selecting) {
            return;
        }
        // Up (1), pointer-up (6) and cancel (3) end the drag. A move (2) updates the selection
        // unless an edge scroll is running, and other actions return before the edge check.
        int action = event.getActionMasked();
        switch (action) {
            case 1:
            case 6:
            case 3:
                reset();
                return;
            case 2:
                if (scrollingUp || scrollingDown) {
                    break;
                }
                updateSelection(view, event.getX(), event.getY());
                break;
            default:
                return;
        }
        int ey = (int) event.getY();
        // In the top zone the speed grows toward the edge: with edge 168 and y 42, the speed is
        // -(int)(16 × 126/168) = -12.
        if (ey >= 0 && ey <= this.edgeSize) {
            this.touchX = event.getX();
            this.touchY = event.getY();
            this.scrollSpeed = -((int) (16 * ((this.edgeSize - (ey - 0)) / (float) this.edgeSize)));
            if (!this.scrollingUp) {
                this.scrollingUp = true;
                startAutoScroll();
            }
        } else if (this.topAutoScroll && ey < 0) {
            this.touchX = event.getX();
            this.touchY = event.getY();
            this.scrollSpeed = -16;
            if (!this.scrollingUp) {
                this.scrollingUp = true;
                startAutoScroll();
            }
        } else if (ey >= this.bottomEdgeStart && ey <= this.viewHeight) {
            this.touchX = event.getX();
            this.touchY = event.getY();
            this.scrollSpeed = (int) (16 * ((ey - this.bottomEdgeStart) / (float) (this.viewHeight - this.bottomEdgeStart)));
            if (!this.scrollingDown) {
                this.scrollingDown = true;
                startAutoScroll();
            }
        } else if (this.bottomAutoScroll && ey > this.viewHeight) {
            this.touchX = event.getX();
            this.touchY = event.getY();
            this.scrollSpeed = 16;
            if (!this.scrollingUp) {
                this.scrollingUp = true;
                startAutoScroll();
            }
        } else {
            // Outside every zone, scrolling stops and the stored point is cleared so that later
            // move events update the selection directly again.
            this.scrollingDown = false;
            this.scrollingUp = false;
            this.touchX = Float.MIN_VALUE;
            this.touchY = Float.MIN_VALUE;
            h_2 current = this.scroller;
            if (current != null && !current.a.isFinished()) {
                recyclerView.removeCallbacks(autoScrollRunnable);
                this.scroller.a.abortAnimation();
            }
        }
    }

    /**
     * Callbacks for the end of a drag and for its start position; SelectionDelegate implements
     * them.
     */
    public interface SelectionListener {
        void onSelectionReset();
        void onSelectionStart(int position);
    }
}
