/*
 * Runs one timed loading stage as a suspend function. The same delay value serves as both waits
 * and as the animation length, and the activity is rechecked after each wait.
 */
package app.scan.observers

import android.widget.TextView
import com.talvelor.applock.securityscan.SecurityScanActivity
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import kotlinx.coroutines.delay

// Loading steps: wait, animate the progress by 25, wait again, then show the result if it is ready.
class ShowLoadingCoroutine2(
    private val delay: Long,
    private val activity: SecurityScanActivity,
    private val startProgress: Int,
    private val progressText: TextView
) {
    suspend fun showLoading() {
        delay(delay)
        // Stopping once the activity is destroyed or finishing keeps the later steps away from its
        // views.
        if (activity.isDestroyed || activity.isFinishing) return

        val start = startProgress
        // For example, a startProgress of 50 animates to 75, passing a ScanProgressBinder built
        // from the text view.
        activity.animateProgress(start, start + 25, delay, ScanProgressBinder(progressText, activity))
        delay(delay)
        if (activity.isDestroyed || activity.isFinishing) return

        activity.hasNewRecord = true
        val scanResult: SecurityScanViewModel.SecurityScanResult? = activity.mViewModel.scanResult.value
        if (activity.scanInProgress && scanResult != null) {
            activity.finishLoading(scanResult, progressText)
        }
    }
}
