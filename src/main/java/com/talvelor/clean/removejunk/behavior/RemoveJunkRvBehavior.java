/*
 * Moves a list view vertically inside a CoordinatorLayout, keeping its top between minOffset and
 * maxOffset. Upward drags first push the view toward minOffset before the list itself scrolls.
 * Downward scroll the list cannot use pulls the view back toward maxOffset. When scrolling stops,
 * an animation snaps the view to the nearer bound. currentOffset tracks the applied top across all
 * callbacks and layout passes.
 */
package com.talvelor.clean.removejunk.behavior;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * 垃圾清理列表布局滑动的表现
 */
public class RemoveJunkRvBehavior extends CoordinatorLayout.Behavior<View> {

    public final int maxOffset;
    public final int minOffset;
    public int currentOffset;
    public int scrollType;

    public ValueAnimator animator;

    public RemoveJunkRvBehavior(int maxOffset1, int minOffset1) {
        currentOffset = maxOffset1;
        maxOffset = maxOffset1;
        minOffset = minOffset1;
    }

    @Override
    public final boolean onLayoutChild(
            @NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        // A layout pass resets the top, so the tracked offset is reapplied here. Without it the
        // view would jump back after each relayout.
        ViewCompat.offsetTopAndBottom(child, currentOffset - child.getTop());
        return true;
    }

    @Override
    public final boolean onMeasureChild(
            @NonNull CoordinatorLayout parent, @NonNull View child,
            int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        child.measure(parentWidthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight() - minOffset, View.MeasureSpec.EXACTLY));
        return true;
    }

    @Override
    public final void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                        @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Only positive dy, content moving up, is taken here.
        if (dy > 0) {
            int i = dy;
            int i2;
            // Clamps at minOffset. With top 300, min 100 and dy 250, only 200 is consumed and the
            // remaining 50 scrolls the list. At minOffset it consumes 0.
            if (child.getTop() - i < minOffset) {
                i2 = minOffset;
                i = child.getTop() - i2;
            }
            ViewCompat.offsetTopAndBottom(child, -i);
            currentOffset -= i;
            consumed[1] = i;
        }
    }


    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                             @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // A new drag stops any running snap, so the finger takes over from the animation.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        scrollType = type;
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public final void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                         @NonNull View target, int type) {
        // Snaps after a touch-started scroll ends, or when a non-touch fling ends.
        if (scrollType == ViewCompat.TYPE_TOUCH || type == ViewCompat.TYPE_NON_TOUCH) {
            // With max 600 and min 100, a top below 350 snaps to 100; otherwise it snaps to 600.
            if (child.getTop() < (maxOffset + minOffset) / 2) {
                snapToOffset(child, minOffset);
            } else {
                snapToOffset(child, maxOffset);
            }
        }
    }

    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                                     int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                     int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Negative dyUnconsumed means the list is already at its top and the drag still goes down.
        // With top 500, max 600 and -150, the view moves 100.
        if (dyUnconsumed < 0) {
            if (child.getTop() < maxOffset) {
                int i;
                if (child.getTop() - dyUnconsumed <= maxOffset) {
                    i = -dyUnconsumed;
                } else {
                    i = maxOffset - child.getTop();
                }
                ViewCompat.offsetTopAndBottom(child, i);
                currentOffset += i;
            }
        }
    }

    public final void snapToOffset(View child, int nextOffset) {
        // Already at the target, so only a running animation is stopped.
        if (currentOffset == nextOffset) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            return;
        }
        if (animator == null) {
            animator = new ValueAnimator();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animatorIn) {
                    int animatedValue = (int) animatorIn.getAnimatedValue();
                    // Moves by the difference from the tracked offset, so currentOffset stays
                    // equal to the view's top on each frame.
                    ViewCompat.offsetTopAndBottom(child, animatedValue - currentOffset);
                    currentOffset = animatedValue;
                }
            });
        } else {
            animator.cancel();
        }

        // The duration scales with distance, so a full sweep takes 400 ms. Covering 250 of a 500
        // range takes 200 ms.
        animator.setDuration(400L * Math.abs(currentOffset - nextOffset) / (maxOffset - minOffset));
        animator.setIntValues(currentOffset, nextOffset);
        animator.start();
    }



}
