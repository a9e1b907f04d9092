/*
 * Restores the views after the logo move ends. The main logo is hidden at alpha 0 and its
 * translation and scale are reset. The header logo is made opaque when showHeader is true. The
 * alternate logo, subtitle and badge are made visible.
 */
package app.lockwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class LogoResetListener extends AnimatorListenerAdapter {
    public final LogoAnimationState state;
    public final boolean showHeader;

    public LogoResetListener(LogoAnimationState logoAnimationState, boolean showHeader) {
        this.state = logoAnimationState;
        this.showHeader = showHeader;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        LogoAnimationState logoAnimationState = this.state;
        // The transforms are cleared while the logo is invisible, so it sits at its layout
        // position again without a visible jump.
        logoAnimationState.logoBinding.logoImageView.setAlpha(0.0f);
        logoAnimationState.logoBinding.logoImageView.setTranslationX(0.0f);
        logoAnimationState.logoBinding.logoImageView.setTranslationY(0.0f);
        logoAnimationState.logoBinding.logoImageView.setScaleX(1.0f);
        logoAnimationState.logoBinding.logoImageView.setScaleY(1.0f);
        if (this.showHeader) {
            logoAnimationState.lockBinding.headerBinding.headerLogoView.setAlpha(1.0f);
        }
        logoAnimationState.logoBinding.logoAltImageView.setVisibility(0);
        logoAnimationState.logoBinding.subtitleView.setVisibility(0);
        logoAnimationState.logoBinding.logoBadgeImageView.setVisibility(0);
    }
}
