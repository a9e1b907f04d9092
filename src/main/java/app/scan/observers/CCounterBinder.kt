package app.scan.observers

import android.widget.TextView
import com.talvelor.applock.securityscan.SecurityScanCActivity

/** Shows the scan overlay's percentage and keeps it, so the final count-up to 100 starts from there. */
class CCounterBinder(private val progressText: TextView?, private val activity: SecurityScanCActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        progressText?.text = "$value%"
        activity.currentProgress = value
    }
}
