/*
 * Forwards each frame of a float value animation to an expandable layout, so the layout's
 * expansion follows the animator.
 */
package app.clean.adapter;

import android.animation.ValueAnimator;

import com.talvelor.clean.widget.expandableadapter.ExpandableLayout;

public final class ExpansionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableLayout layout;

    public ExpansionAnimatorListener(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; an int animator would make this cast throw.
        float value = (Float) animation.getAnimatedValue();
        this.layout.setExpansion(value);
    }
}
