/*
 * Fades a CoordinatorLayout child in step with the vertical position of a ConstraintLayout
 * sibling. Each time that sibling moves, the child's alpha becomes the sibling's top divided by
 * the child's height, so a top of 150 px over a 300 px child gives 0.5.
 */
package com.talvelor.applock.home.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CardAlphaBehavior extends CoordinatorLayout.Behavior<View> {
    public CardAlphaBehavior() {}

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof ConstraintLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float alpha = (dependency.getTop() * 1.0f / child.getHeight());
        child.setAlpha(alpha);
        return true;
    }

    public CardAlphaBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
