/*
 * Uses the same handshake as ScanItemCallback, for the first scan screen. With a progress view
 * present, it sets scanInProgress and calls finishLoading only if hasNewRecord is already true;
 * without a progress view, the result is applied at once. Types other than 0 return Unit without
 * doing anything.
 */
package app.scan.observers

import android.widget.TextView
import com.talvelor.applock.R

/** Type 0 handles a SecurityScanResult (the only type built). */
class ScanResultCallback(private val target: com.talvelor.bases.component.activitys.ViewModelActivity<*, *>, private val type: Int) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {

    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        when (type) {
            0 -> {
                return (target as com.talvelor.applock.securityscan.SecurityScanActivity).let { activity ->
                    val securityScanResult = p1 as com.talvelor.applock.securityscan.vm.SecurityScanViewModel.SecurityScanResult
                    val progressView = activity.progressView
                    if (progressView != null) {
                        activity.scanInProgress = true
                        if (activity.hasNewRecord) {
                            activity.finishLoading(securityScanResult, progressView.findViewById<TextView>(R.id.progress_percent))
                        }
                    } else {
                        activity.applyScanResult(securityScanResult)
                    }
                    Unit
                }
            }
        }
        return Unit
    }

}
