package util

import android.content.Context
import ads2.PurchaseHelper

/** Whether a placement gets an empty ad unit id: premium users see no ads. */
object CursorUtil {
    @JvmStatic
    fun shouldHideAds(context: Context?): Boolean = PurchaseHelper.isPremiumUser()

    @JvmStatic
    fun isRestricted(context: Context?): Boolean = shouldHideAds(context)
}
