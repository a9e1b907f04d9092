package app.referrer

import android.content.Context
import android.util.Log
import app.util4.SourceClassifier
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * First read of Play's install referrer: keeps it with the source it names, reports it and hands
 * it to ReferrerStore.
 */
class InstallReferrerListener(val referrerClient: InstallReferrerClient, val context: Context) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            Log.w("InstallReferrer", "setup finished with code $responseCode")
            return
        }
        try {
            val referrer = referrerClient.installReferrer.installReferrer ?: ""
            ReferrerInitializer.referrer = referrer
            ReferrerInitializer.buFlag = SourceClassifier.classifySource(referrer)
            ReferrerInitializer.cachedReferrer = referrer
            ReferrerInitializer.prefs(context).edit()
                .putString("fl_referrer", referrer)
                .putString("fl_cached_referrer", referrer)
                .putInt("bu_flag", ReferrerInitializer.buFlag)
                .apply()
            ReferrerInitializer.reporter.report(ReferrerInitializer.buFlag, referrer)
            ReferrerStore.update(referrer, ReferrerInitializer.metaReferrer)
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
