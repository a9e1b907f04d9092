package ads2;

import applock.lockapps.fingerprint.password.applocker.SplashViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reply of the Dart side to the splash dispatch. When it answered without asking for the splash
 * ad (no ad status yet), the splash screen moves on after its minimum time.
 */
public final class SplashCallback implements Function0<Unit> {
    @Override
    public Unit invoke() {
        AdListener2 listener = AdManager.splashAdListener;
        if (listener instanceof SplashViewModel && ((SplashViewModel) listener).adStatus == 0) {
            ((SplashViewModel) listener).navigateAfterSplash(false);
        }
        return Unit.INSTANCE;
    }
}
