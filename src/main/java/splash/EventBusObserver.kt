package splash

import android.content.Intent
import androidx.lifecycle.Observer
import applock.lockapps.fingerprint.password.applocker.SplashActivity
import com.talvelor.bases.ads.SplashNativeOpenAdActivity

/**
 * The guide's native open ad is ready: the splash hands over to the page that shows it, which
 * then opens the first page.
 */
class EventBusObserver(val activity: SplashActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.viewModel.isNavigating = true
        activity.viewModel.canFinish = true
        activity.startActivity(Intent(activity, SplashNativeOpenAdActivity::class.java))
        activity.finish()
    }
}
