/*
 * Gates an ad slot: it is enabled only when the inherited isEnabled passes and
 * AdConfig.isIntruderFullAdEnabled returns true.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager as BaseAd
import app.adconfig.AdConfig

class BackupBannerCheck(admanager: BaseAd, activity: Activity) :
    AdSlotBase(admanager, activity) {
    override fun isEnabled(context: Context): Boolean {
        if (super.isEnabled(context)) {
            return AdConfig.isIntruderFullAdEnabled()
        }
        return false
    }
}
