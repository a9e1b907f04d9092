/*
 * Animator listener that calls bottomAppBar.z with its stored menu view, index and animate flag
 * once the animation finishes, unless it was cancelled.
 */
package bottomappbar.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ActionMenuAnimListener extends AnimatorListenerAdapter {
    public final ActionMenuView actionMenuView;
    public final boolean animate;
    public boolean cancelled;
    public final BottomAppBar bottomAppBar;
    public final int targetIndex;

    public ActionMenuAnimListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.targetIndex = i;
        this.animate = z;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Android still calls onAnimationEnd after a cancel. This flag makes that end callback
        // skip the z call, and it is never reset, so each instance serves one animation.
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.cancelled) {
            return;
        }
        this.bottomAppBar.z(this.actionMenuView, this.targetIndex, this.animate, false);
    }
}
