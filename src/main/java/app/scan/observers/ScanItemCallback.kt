/*
 * Handles a scan result for the scan screen when type is 0. If the loading overlay is still shown,
 * it marks the result as ready. The count-up animation starts only if loading has already
 * finished. ShowLoadingCoroutine checks the same two flags from the other side, so the animation
 * runs when the second of the two events arrives. Without an overlay, the result is applied at
 * once.
 */
package app.scan.observers

import android.widget.TextView
import com.inmobi.media.Ge_2
import com.talvelor.applock.R
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel

class ScanItemCallback(private val target: kotlin.Any, private val type: kotlin.Int): kotlin.Function1<kotlin.Any?, kotlin.Any?> {

    override fun invoke(p1: kotlin.Any?): kotlin.Any? {

        when (type) {
            0 -> {
                return (target as com.talvelor.applock.securityscan.SecurityScanCActivity).let { activity ->
                    val result = p1 as SecurityScanBViewModel.ScanBResult
                    val progressView = activity.scanOverlayView
                    // The overlay is null once FinishLoadingCoroutine has removed it.
                    if (progressView != null) {
                        // The result is shown once the loading animation has finished too
                        activity.resultReady = true
                        if (activity.loadingFinished) {
                            activity.animateCountUp(result, progressView.findViewById<TextView>(R.id.progress_percent))
                        }
                    } else {
                        activity.applyScanResult(result)
                    }
                    return Unit
                }
            }
        }

        // Any type other than 0 expects a Boolean argument.
        val result = p1 as Boolean
        return Ge_2.a(target as Ge_2, result)
    }


}
