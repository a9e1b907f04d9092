/*
 * When invoked, marks the splash view model's ad status as 1 and starts its ad timeout with zero
 * delay, unless one is already queued, returning null.
 */
package applock.lockapps.fingerprint.password.applocker;

import app.analytics2.LockReporter;

import functions.Supplier;

public final class SplashAdCallback implements Supplier {
    public final SplashInitTask splashInitTask;

    public SplashAdCallback(SplashInitTask splashInitTask) {
        this.splashInitTask = splashInitTask;
    }

    @Override
    public final Object invoke() {
        SplashViewModel splashViewModel = this.splashInitTask.activity.viewModel;
        if (splashViewModel.hideAds) {
            LockReporter.sendEvent("ad_full", "ad_full_request_".concat("splash1"));
        }
        splashViewModel.adStatus = 1;
        // Checking for a pending message 2 keeps a second timeout from being queued.
        if (!splashViewModel.handler.hasMessages(2)) {
            splashViewModel.scheduleAdTimeout(0L);
        }
        return null;
    }
}
