package splash

import androidx.lifecycle.Observer
import app.m3u8.AppRouter
import applock.lockapps.fingerprint.password.applocker.SplashActivity

/** Leaves the splash for the first page (language, password set-up or unlock) once it may go. */
class NavigateObserver(val activity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.viewModel.isNavigating = true
        activity.viewModel.canFinish = true
        AppRouter.launchStartupPage(activity)
    }
}
