package app.scan.observers

import android.widget.TextView
import com.talvelor.applock.securityscan.SecurityScanActivity

/** Shows the percentage of the scan's final stretch to 100. */
class ScanCountBinder(private val textView: TextView, private val activity: SecurityScanActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (!activity.isFinishing) textView.text = "$value%"
    }
}
