/*
 * Runs a fixed action chosen by kind. For kind 1, a user who is not premium, with no full ad
 * showing and outside the full-ad interval, gets the theme-dialog ad slot in AdManager loaded. The
 * slot is created the first time it is needed. Any other kind does nothing.
 */
package app.dispatch2

import ads2.AdManager
import ads2.PurchaseHelper
import ads3.AdSlotBase
import ads3.CloudBannerCheck
import ads4.HideAppFullAd
import com.talvelor.applock.hideapp.main.HideAppMainActivity

class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                // The cast throws if target is not a HideAppMainActivity.
                val activity = target as HideAppMainActivity
                if (!PurchaseHelper.isPremiumUser() && !AdManager.fullAdShowing && !AdManager.isInFullAdInterval()) {
                    // The ad slot is created lazily on first use
                    if (AdManager.themeDialogController == null) {
                        val adActivity = AdManager.ensureActivity(activity)
                        val ad = CloudBannerCheck(HideAppFullAd(), adActivity)
                        AdManager.themeDialogController = ad
                        ad.adListener = AdManager.defaultAdListener
                    }
                    val slot: AdSlotBase? = AdManager.themeDialogController
                    slot?.loadAd()
                }
            }
        }
    }
}
