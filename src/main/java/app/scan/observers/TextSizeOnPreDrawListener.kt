/*
 * Runs one check before the first draw. If any of the status, item or action texts wraps past two
 * lines, all three are shrunk to sp_14 and that frame is cancelled, so the next pass lays them out
 * at the smaller size.
 */
package app.scan.observers

import com.talvelor.applock.R

class TextSizeOnPreDrawListener(private val textView: androidx.appcompat.widget.AppCompatTextView, private val activity: com.talvelor.applock.securityscan.SecurityScanCActivity) : android.view.ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {

        // Removed before anything else, so this runs once and the resized texts do not trigger it
        // again.
        textView.viewTreeObserver.removeOnPreDrawListener(this)

        val isSmallText =  activity.mViewBinding.statusText.lineCount <= 2 && activity.mViewBinding.itemText.lineCount <= 2 &&  activity.mViewBinding.actionText.lineCount <= 2

        if (isSmallText) {
            return true
        } else {
            // Shrink all three texts when any of them wraps past two lines
            val textSize = activity.resources.getDimension(R.dimen.sp_14)
             activity.mViewBinding.statusText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize)
             activity.mViewBinding.itemText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize)
             activity.mViewBinding.actionText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize)
             // Returning false cancels this draw, so the old size is never shown.
             return false
        }
    }

}
