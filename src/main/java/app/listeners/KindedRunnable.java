package app.listeners;

import applock.lockapps.fingerprint.password.applocker.SplashViewModel;

import com.talvelor.clean.removejunk.RemoveJunkActivity;

/**
 * Kind 0 adjusts the junk screen layout, and other kinds continue from the splash
 * screen.
 */
public final class KindedRunnable implements Runnable {

    // Selects which of the shared tasks this instance runs.
    public final int kind;
    public final Object target;

    public KindedRunnable(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        Object _t = target;
        switch (kind) {
        case 0:
            RemoveJunkActivity.adjustLayoutBehaviors((RemoveJunkActivity) _t);
            return;
        default:
            SplashViewModel splashViewModel = (SplashViewModel) _t;
            // Navigation needs window focus. Without it this run does nothing, and nothing here
            // retries.
            if (splashViewModel.hasWindowFocus) {
                splashViewModel.navigateAfterSplash(true);
            }
        }
    }
}
