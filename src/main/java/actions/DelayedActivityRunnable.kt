package actions

import com.talvelor.applock.intruder.UnlockLimitsActivity

/** Kind 2: once the selfie switch is on, the intruder full-screen ad may show. */
class DelayedActivityRunnable(private val activity: UnlockLimitsActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2 && !activity.isFinishing && !activity.isDestroyed) {
            activity.showFullAdIfEnabled()
        }
    }
}
