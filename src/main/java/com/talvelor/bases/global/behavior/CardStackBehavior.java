/*
 * Makes a CoordinatorLayout child a card that slides vertically between initialTop and minTop.
 * Upward nested scroll moves the card before the scrolling content does, downward scroll the
 * content leaves unused moves it back, and stopping can animate it to the nearer bound. currentTop
 * records the card's top: every move updates it and onLayoutChild re-applies it, so a relayout
 * keeps the card where it was.
 */
package com.talvelor.bases.global.behavior;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CardStackBehavior extends CoordinatorLayout.Behavior<View> {
    public int currentTop;
    public final int initialTop;
    public final int minTop;
    public ValueAnimator offsetAnimator;
    public int scrollType;

    public CardStackBehavior(int topOffset, int minTopOffset) {
        this.currentTop = topOffset;
        this.initialTop = topOffset;
        this.minTop = minTopOffset;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        child.offsetTopAndBottom(this.currentTop - child.getTop());
        return true;
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Height is the parent's height minus minTop, so the card's bottom meets the parent's
        // bottom once it has risen to minTop.
        child.measure(parentWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight() - this.minTop, 1073741824));
        return true;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        // Only upward drags are taken here, clamped so the top stops at minTop; e.g. top 300,
        // minTop 100 and dy 250 give 300 - 250 = 50 < 100, so 200 is consumed and 50 is left for
        // the target.
        if (dy > 0) {
            if (child.getTop() - dy < this.minTop) {
                dy = child.getTop() - this.minTop;
            }
            child.offsetTopAndBottom(-dy);
            this.currentTop -= dy;
            consumed[1] = dy;
        }
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (dyUnconsumed >= 0 || child.getTop() >= this.initialTop) {
            return;
        }
        // Clamped at initialTop: from top 250 with initialTop 300, an unused -30 moves the card to
        // 280, while -80 moves it only the 50 that remain.
        if (child.getTop() - dyUnconsumed <= this.initialTop) {
            child.offsetTopAndBottom(-dyUnconsumed);
            this.currentTop -= dyUnconsumed;
        } else {
            int dy = this.initialTop - child.getTop();
            child.offsetTopAndBottom(dy);
            this.currentTop += dy;
        }
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Cancelling a running snap lets the new gesture move the card from where it is; the type
        // is stored for onStopNestedScroll.
        ValueAnimator valueAnimator = this.offsetAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.offsetAnimator.cancel();
        }
        this.scrollType = type;
        return (nestedScrollAxes & 2) != 0;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View abl, View target, int type) {
        // Returns early when the start type was nonzero and the stop type is not 1. With bounds
        // 300 and 100 the midpoint is 200, so a card stopped at 180 rises to 100.
        if (this.scrollType != 0 && type != 1) {
            return;
        }
        // Snap to whichever end position is nearer.
        if (abl.getTop() < ((this.initialTop + this.minTop) / 2)) {
            animateToOffset(this.minTop, abl);
        } else {
            animateToOffset(this.initialTop, abl);
        }
    }

    /**
     * If currentTop already equals offset, only cancels a running animation. Otherwise it reuses
     * one lazily created animator; e.g. moving from 300 to 200 with bounds 300 and 100 takes 100 *
     * 400 / 200 = 200 ms.
     */
    public final void animateToOffset(int offset, final View abl) {
        int i = this.currentTop;
        if (i == offset) {
            ValueAnimator valueAnimator = this.offsetAnimator;
            if (valueAnimator != null && valueAnimator.isRunning()) {
                this.offsetAnimator.cancel();
            }
            return;
        }
        if (this.offsetAnimator == null) {
            this.offsetAnimator = new ValueAnimator();
            this.offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int intValue = ((Integer) animation.getAnimatedValue()).intValue();
                    // Moves the view by the change since the last frame and stores the new top, so
                    // currentTop stays in step during the animation.
                    abl.offsetTopAndBottom(intValue - CardStackBehavior.this.currentTop);
                    CardStackBehavior.this.currentTop = intValue;
                }
            });
        } else {
            this.offsetAnimator.cancel();
        }
        // Duration scales with the distance, 400 ms for the full range.
        this.offsetAnimator.setDuration(Math.abs(i - offset) * 400L / (this.initialTop - this.minTop));
        this.offsetAnimator.setIntValues(new int[]{i, offset});
        this.offsetAnimator.start();
    }
}
