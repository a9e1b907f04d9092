/*
 * Routes a click by kind: 0 dismisses a bottom sheet, 1 advances or finishes the download guide,
 * and any other value opens the feedback page with code 7 from the hide-notification help screen;
 * target must match that type.
 */
package ui

import android.view.View
import app.m3u8.AppRouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvelor.applock.hidenotification.HideNotificationHelpActivity
import com.talvelor.browser.download.DownloadGuideActivity

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as BottomSheetDialog).dismiss()
            1 -> DownloadGuideActivity.goNextOrFinish(target as DownloadGuideActivity)
            else -> {
                AppRouter.openFeedbackPage(7, target as HideNotificationHelpActivity)
            }
        }
    }
}
