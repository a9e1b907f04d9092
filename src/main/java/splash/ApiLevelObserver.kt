package splash

import androidx.lifecycle.Observer
import app.intruder.alert.NotificationPermissionUtils
import applock.lockapps.fingerprint.password.applocker.SplashActivity

/** On Android 13 and later, asks for the notification permission when the lock service needs it. */
class ApiLevelObserver(val activity: SplashActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        NotificationPermissionUtils.requestNotificationPermission(activity)
    }
}
