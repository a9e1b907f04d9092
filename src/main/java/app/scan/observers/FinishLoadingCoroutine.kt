/*
 * Finishes the scan-loading screen 600 ms after it is started. If the activity is still alive, it
 * saves the scan result through the view model and dismisses any back dialog. It then stops the
 * progress animation, removes the overlay view from the root layout, shows the result and logs a
 * success event.
 */
package app.scan.observers

import app.analytics2.LockReporter
import com.talvelor.applock.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FinishLoadingCoroutine(
    private val activity: com.talvelor.applock.securityscan.SecurityScanCActivity, private val result: com.talvelor.applock.securityscan.vm.SecurityScanBViewModel.ScanBResult
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(600)

        // The activity can be closed during the delay, so nothing is touched after that.
        if (activity.isDestroyed || activity.isFinishing) return
        activity.viewModel<com.talvelor.applock.securityscan.vm.SecurityScanBViewModel>().saveScanResult()

        activity.backDialog?.let { if (it.isShowing) it.dismiss() }
        activity.backDialog = null

        activity.progressAnimator?.cancel()
        activity.scanOverlayView?.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lav_progress)?.a()
        (activity.binding.getRoot() as? android.view.ViewGroup)?.removeView(activity.scanOverlayView)
        // Clearing the overlay makes ScanItemCallback apply later results directly instead of
        // waiting for an animation.
        activity.scanOverlayView = null


        activity.applyScanResult(result)

        LockReporter.logEvent("scan_progress", "scan_progress_ok")
    }

}
