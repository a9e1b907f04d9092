package splash

import android.animation.Animator
import androidx.lifecycle.Observer
import applock.lockapps.fingerprint.password.applocker.SplashActivity

/**
 * The splash ad covers the screen: the splash stops its own animations and waits for the ad to
 * close, which navigates on.
 */
class AdShownObserver(val activity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.viewModel.isNavigating = true
        for (animator in activity.animators) {
            (animator as? Animator)?.cancel()
        }
    }
}
