package app.ads2

import android.content.Context
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Holds at most one app-open ad; its paid events are reported through AppOpenPaidEventListener.
 */
abstract class AppOpenAdManager : BaseAdManager() {

    var appOpenAd: AppOpenAd? = null

    fun destroyAd(context: Context) {
        appOpenAd = null
        loading = false
    }
}
