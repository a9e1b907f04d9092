package app.tasks3;

import android.view.View;

import applock.lockapps.fingerprint.password.applocker.SplashActivity;

/**
 * Runs a step of the splash after a delay. Kind 1: the disguised splash shows its loading
 * animation once the icon and title are in.
 */
public final class DelayedActivityTask implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public DelayedActivityTask(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1 || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.binding.lottieLoading.setVisibility(View.VISIBLE);
        activity.binding.lottieLoading.playAnimation();
    }
}
