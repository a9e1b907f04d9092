/*
 * Fades the container's tip view in step with an animator's float value and slides it by the same
 * fraction of the lock margin. It does nothing while the container has no tip view.
 */
package app.lock.ui;

import android.animation.ValueAnimator;

import com.talvelor.applock.lockwindow.component.LinearLockContainerComponent;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LinearLockContainerComponent container;

    public AlphaAnimatorListener(LinearLockContainerComponent container) {
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.container.tipView != null) {
            float animatedValue = (Float) valueAnimator.getAnimatedValue();
            this.container.tipView.setAlpha(animatedValue);
            // A value of 1 gives offset 0. For example, margin 40 and value 0.5 give (0.5 - 1) *
            // 40 = -20, so the view sits 20 pixels above its rest position.
            this.container.tipView.setTranslationY((animatedValue - 1.0f) * this.container.lockMargin);
        }
    }
}
