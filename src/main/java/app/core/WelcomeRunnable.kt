package app.core

import ads2.AdManager
import ads3.WelcomeBannerCheck
import ads4.WelcomeNativeBannerAd
import com.talvelor.applock.startup.welcome.WelcomeActivity

/** Posted once the onboarding pages are laid out; kind 1 loads the page's native banner for the activity. */
class WelcomeRunnable(val activity: WelcomeActivity, val kind: Int) : Runnable {
    override fun run() {
        if (kind != 1 || activity.isFinishing) return
        val slot = WelcomeBannerCheck(WelcomeNativeBannerAd(), activity)
        slot.adListener = activity
        AdManager.secondBannerController = slot
        slot.loadAd()
    }
}
