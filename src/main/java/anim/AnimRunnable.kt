package anim

import ads2.AdManager
import app.adconfig.AdConfig
import com.talvelor.browser.history.HistoryActivity

/**
 * Posted once the history screen is laid out (kind 1): shows the browser's full-screen ad when
 * ads are on overall and for the browser, unless the screen was restored. The placement is 21
 * when the screen was opened from outside the app, otherwise 20.
 */
class AnimRunnable(private val activity: HistoryActivity, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 1 && AdConfig.isAdAllEnabled() && AdConfig.isBrowserFullAdEnabled() && !activity.wasRestored) {
            AdManager.showFullAdIfReady(activity, if (activity.fromThirdParty) 21 else 20)
        }
    }
}
