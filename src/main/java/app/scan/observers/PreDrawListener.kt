package app.scan.observers

import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.TextView
import com.talvelor.applock.R
import com.talvelor.applock.securityscan.SecurityScanBActivity
import kotlin.jvm.internal.Ref

/** First draw of the scan-B count label: a label that wraps past two lines is set again at 14sp. */
class PreDrawListener(
    private val activity: SecurityScanBActivity,
    private val isFirstLayout: Ref.BooleanRef,
    private val textView: TextView
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (!isFirstLayout.element) return true
        isFirstLayout.element = false
        textView.viewTreeObserver.removeOnPreDrawListener(this)
        if (textView.lineCount <= 2) return true
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.sp_14))
        // This frame is dropped so that the label is measured again at the smaller size.
        return false
    }
}
