package ads3

import android.app.Activity
import android.content.Context
import app.adconfig.AdConfig

/**
 * A placement that loads one ad object per combined key ("X|XC"); isValidAd decides whether the
 * placement may load at all.
 */
abstract class CombineAdLoader<T>(val targetActivity: Activity, combineAdKey: String?) :
    BaseAdManager<T>(targetActivity, combineAdKey ?: "") {

    open fun isValidAd(context: Context): Boolean = AdConfig.isAdAllEnabled()

    override fun canLoad(context: Context): Boolean = isValidAd(context)
}
