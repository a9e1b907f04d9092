package app.scan.observers

import android.widget.TextView
import com.talvelor.applock.securityscan.SecurityScanBActivity

/** Shows the scan-B progress on its final stretch to 100 and keeps the activity's value in step. */
class BScoreBinder(private val progressText: TextView?, private val activity: SecurityScanBActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (activity.isFinishing) return
        progressText?.text = value.toString()
        activity.progressValue = value
    }
}
