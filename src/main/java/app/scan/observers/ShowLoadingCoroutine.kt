/*
 * Runs the second loading stage of the scan screen. After one delay, it animates the progress text
 * up by 25 over another delay of the same length. It then marks loading as finished and starts the
 * count-up if a result has already arrived. Example: start 50 and delay 400 give 50 to 75 over 400
 * ms, and the flags are checked about 800 ms after launch.
 */
package app.scan.observers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowLoadingCoroutine(
    private val delayMillis: kotlin.Long, private val activity: com.talvelor.applock.securityscan.SecurityScanCActivity, private val startProgress: kotlin.Int, private val progressView: android.widget.TextView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        delay(delayMillis)

        // Checked again after each delay, because the activity may close while this is suspended.
        if (activity.isDestroyed || activity.isFinishing) return
        // Advance the progress by 25 over one delay period
        activity.startProgressAnimation( startProgress, startProgress + 25, delayMillis, ProgressUpdateCallback(progressView, activity))

        delay(delayMillis)

        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.loadingFinished = true
            val scanResult = activity.viewModel<com.talvelor.applock.securityscan.vm.SecurityScanBViewModel>().scanResult.value
            // If the result is not ready yet, ScanItemCallback starts the count-up when it
            // arrives.
            if (activity.resultReady && scanResult != null) {
                activity.animateCountUp(scanResult, progressView)
            }
        }

    }

}
