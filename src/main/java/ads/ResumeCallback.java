package ads;

import android.app.Activity;

import app.ActivityStackManager;

import applock.lockapps.fingerprint.password.applocker.SplashActivity;
import applock.lockapps.fingerprint.password.applocker.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Dart side has seen the splash come back to the front: the splash, while still waiting,
 * checks again whether its ad is ready.
 */
public final class ResumeCallback implements Function0<Unit> {
    @Override
    public Unit invoke() {
        Activity top = ActivityStackManager.instance.getTopActivity();
        if (top instanceof SplashActivity) {
            SplashViewModel viewModel = ((SplashActivity) top).viewModel;
            if (!viewModel.isNavigating) {
                viewModel.scheduleAdTimeout(0L);
            }
        }
        return Unit.INSTANCE;
    }
}
