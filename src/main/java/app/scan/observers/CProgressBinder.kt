package app.scan.observers

import android.widget.TextView
import com.talvelor.applock.securityscan.SecurityScanCActivity

/** Shows the percentage of the scan's final stretch to 100. */
class CProgressBinder(private val progressText: TextView?, private val activity: SecurityScanCActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (!activity.isFinishing) progressText?.text = "$value%"
    }
}
