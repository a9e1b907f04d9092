package app.scan.observers

import android.widget.TextView
import app.cache.CacheLookup
import com.talvelor.applock.securityscan.SecurityScanBActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Second leg of the scan-B loading: after the first leg, the progress moves on by 25 over the same
 * time; then loading counts as done, and a result that already came finishes the overlay.
 */
class ScanStartCoroutine(
    private val delayMillis: Long,
    private val activity: SecurityScanBActivity,
    private val startProgress: Int,
    private val progressText: TextView?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        if (activity.isDestroyed || activity.isFinishing) return
        activity.animateProgress(startProgress, startProgress + 25, delayMillis) { CacheLookup(1, progressText, activity)(it) }
        delay(delayMillis)
        if (activity.isDestroyed || activity.isFinishing) return
        // Whichever comes second, this or the result (SecurityScanBDispatcher), finishes the loading.
        activity.isTaskCancelled = true
        val result = activity.mViewModel.scanResult.value
        if (activity.isScanRunning && result != null) {
            activity.finishLoading(result, progressText)
        }
    }
}
