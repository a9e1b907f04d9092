/*
 * Gates an ad slot on AdConfig.isAdAllEnabled and isLanguageNativeAdEnabled; unlike its sibling
 * checks, it never calls super.isEnabled.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager as BaseAd
import app.adconfig.AdConfig

class ListBannerCheck(admanager: BaseAd, activity: Activity) :
    AdSlotBase(admanager, activity) {
    override fun isEnabled(context: Context): Boolean {
        if (AdConfig.isAdAllEnabled()) {
            return AdConfig.isLanguageNativeAdEnabled(context)
        }
        return false
    }
}
