package app.referrer

import android.content.Context
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Later reads of Play's install referrer, once the source is known: a referrer that differs from
 * the one last reported is kept and reported again.
 */
class CachedReferrerListener(
    val referrerClient: InstallReferrerClient,
    val reporter: AttributionReporter,
    val cachedReferrer: String,
    val context: Context
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            Log.w("InstallReferrer", "setup finished with code $responseCode")
            return
        }
        try {
            val referrer = referrerClient.installReferrer.installReferrer ?: ""
            if (referrer.isNotEmpty() && referrer != cachedReferrer) {
                ReferrerInitializer.cachedReferrer = referrer
                ReferrerInitializer.prefs(context).edit().putString("fl_cached_referrer", referrer).apply()
                reporter.report(ReferrerInitializer.buFlag, referrer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            referrerClient.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        Log.w("InstallReferrer", "service disconnected")
    }
}
