package splash

import app.ActivityStackManager
import applock.lockapps.fingerprint.password.applocker.SplashActivity

/**
 * Without the splash ad, the splash on top moves on once its ad timeout has run out (at once
 * when it already has).
 */
class SplashDelayTask : Runnable {
    override fun run() {
        val splash = ActivityStackManager.instance.topActivity as? SplashActivity ?: return
        if (!splash.viewModel.isNavigating) {
            splash.viewModel.navigateAfterSplash(false)
        }
    }
}
