/*
 * Builds the home native banner and shows it only when the base class check and AdConfig's home
 * banner flag both pass.
 */
package ads3

import android.app.Activity
import android.content.Context
import ads4.HomeNativeBannerAd
import app.adconfig.AdConfig
import app.locale.LocaleHelper

class ModeAdProvider(activity: Activity, combineAdKey: String?) :
    CombineAdBase(activity, combineAdKey) {

    val mActivity: Activity = activity

    override fun createAd(placementName: String): app.ads2.BaseAdManager {
        val ad = HomeNativeBannerAd(null)
        ad.placementName = placementName

        // RTL layouts get adChoicesPlacement 0 and all others 1, so the value follows the text
        // direction at the moment the ad is created.
        if (LocaleHelper.isRtl()) {
            ad.adChoicesPlacement = 0
        } else {
            ad.adChoicesPlacement = 1
        }

        ad.enabled = true
        return ad
    }

    override fun isValidAd(context: Context): Boolean {
        return super.isValidAd(context) && AdConfig.isHomeBannerAdEnabled(context)
    }
}
