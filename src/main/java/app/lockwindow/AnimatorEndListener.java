/*
 * Resets the logo's alpha when a fade ends. For type 0 the target is cast to LogoAnimationState
 * and the logo image is set to 0.2 while the shared countdown runs, or to 1.0 otherwise. Any other
 * type falls through the switch and does nothing.
 */
package app.lockwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    // 0: logo alpha reset, otherwise: hide the text field's end icon
    public final int type;
    public final Object target;

    public AnimatorEndListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationEnd(animator);
                // The countdown is read when the fade ends, not when it starts, so a countdown
                // that finished mid-fade leaves the logo fully opaque.
                boolean counting = LockCountdownState.Holder.INSTANCE.isCounting();
                LogoAnimationState logoAnimationState = (LogoAnimationState) this.target;
                if (counting) {
                    logoAnimationState.logoBinding.logoImageView.setAlpha(0.2f);
                } else {
                    logoAnimationState.logoBinding.logoImageView.setAlpha(1.0f);
                }
                return;
        }
    }
}
