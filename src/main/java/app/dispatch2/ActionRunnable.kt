package app.dispatch2

import ads2.AdManager
import ads3.AdSlotBase
import ads3.CloudBannerCheck
import ads4.HideAppFullAd
import com.inmobi.media.li
import com.talvelor.applock.hideapp.main.HideAppMainActivity

class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val activity = target as HideAppMainActivity
                if (!AdManager.isAdFree() && !AdManager.fullAdShowing && !AdManager.isInAdCooldown()) {
                    // The ad slot is created lazily on first use
                    if (AdManager.hideAppAd == null) {
                        val adActivity = AdManager.ensureActivity(activity)
                        val ad = CloudBannerCheck(HideAppFullAd(), adActivity)
                        AdManager.hideAppAd = ad
                        ad.adListener = AdManager.hideAppAdListener
                    }
                    val slot: AdSlotBase? = AdManager.hideAppAd
                    slot?.show()
                }
            }
            else -> li.a(target as li)
        }
    }
}
