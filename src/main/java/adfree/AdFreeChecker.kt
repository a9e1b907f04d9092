package adfree

import android.content.Context
import util.CursorUtil

/** Premium (ad-free) users get no ad units. */
object AdFreeChecker {
    @JvmStatic
    fun isAdFree(context: Context?): Boolean = CursorUtil.shouldHideAds(context)
}
