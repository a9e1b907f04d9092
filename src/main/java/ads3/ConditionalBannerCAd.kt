/*
 * Ad slot enabled only when all ads are on and AdConfig.isSelfUnlockFullAdEnabled() is true; the
 * global check short-circuits first.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager
import app.adconfig.AdConfig

class ConditionalBannerCAd(
    ad: BaseAdManager,
    activity: Activity
) : AdSlotBase(ad, activity) {

    override fun isEnabled(context: Context): Boolean =
        super.isEnabled(context) && AdConfig.isSelfUnlockFullAdEnabled()
}
