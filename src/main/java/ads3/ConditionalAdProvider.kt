/*
 * Shows the home banner only when both the base class check and AdConfig's home banner flag pass,
 * and builds a HomeBannerAd that carries the given name and starts enabled.
 */
package ads3

import android.app.Activity
import android.content.Context
import ads4.HomeBannerAd
import app.adconfig.AdConfig

class ConditionalAdProvider(activity: Activity, combineAdKey: String?) :
    CombineAdBase(activity, combineAdKey) {

    val mActivity: Activity = activity

    override fun isValidAd(context: Context): Boolean {
        return super.isValidAd(context) && AdConfig.isHomeBannerAdEnabled(context)
    }

    override fun createAd(adName: String): app.ads2.BaseAdManager {
        val ad = HomeBannerAd()
        ad.adName = adName
        ad.enabled = true
        return ad
    }
}
