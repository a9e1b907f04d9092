package app.scan.observers

import android.widget.TextView
import com.talvelor.applock.securityscan.SecurityScanActivity

/** Shows the loading percentage and keeps it, so the final stretch to 100 starts from there. */
class ScanProgressBinder(private val progressText: TextView?, private val activity: SecurityScanActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        progressText?.text = "$value%"
        activity.animationStart = value
    }
}
