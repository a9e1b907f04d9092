/*
 * Cancels the logo AnimatorSet if it is still running, after first forcing the logo, the title
 * and, when showHeader is true, the header logo to full opacity. When the set is not running,
 * run() does nothing, so posting it after the animation ends has no effect.
 */
package app.lockwindow;

import android.animation.AnimatorSet;

import com.talvelor.applock.databinding.LockNewWindowAppBinding;
import com.talvelor.applock.databinding.LockWindowLogoViewBinding;

public final class LogoResetRunnable implements Runnable {
    public final AnimatorSet animatorSet;
    public final LockWindowLogoViewBinding logoBinding;
    public final boolean showHeader;
    public final LockNewWindowAppBinding windowBinding;

    public LogoResetRunnable(AnimatorSet animatorSet, LockWindowLogoViewBinding lockWindowLogoViewBinding, boolean showHeader, LockNewWindowAppBinding lockNewWindowAppBinding) {
        this.animatorSet = animatorSet;
        this.logoBinding = lockWindowLogoViewBinding;
        this.showHeader = showHeader;
        this.windowBinding = lockNewWindowAppBinding;
    }

    @Override
    public final void run() {
        AnimatorSet animatorSet = this.animatorSet;
        LockWindowLogoViewBinding lockWindowLogoViewBinding = this.logoBinding;
        boolean showHeader = this.showHeader;
        LockNewWindowAppBinding lockNewWindowAppBinding = this.windowBinding;
        // The alphas are set before cancel(). cancel() then calls the set's listeners, including
        // onAnimationEnd, and those listeners may change these values again.
        if (animatorSet.isRunning()) {
            lockWindowLogoViewBinding.logoImageView.setAlpha(1.0f);
            lockWindowLogoViewBinding.titleView.setAlpha(1.0f);
            if (showHeader) {
                lockNewWindowAppBinding.headerBinding.headerLogoView.setAlpha(1.0f);
            }
            animatorSet.cancel();
        }
    }
}
