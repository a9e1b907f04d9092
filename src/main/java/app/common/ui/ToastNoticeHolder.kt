/*
 * Keeps one inflated notice view and later attaches it to a stored parent with a message. show()
 * inflates the view and records the activity and parent. showMessage() does nothing until show()
 * has run; after that it re-parents the view and displays it.
 */
package app.common.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.log.AppLogger
import com.talvelor.applock.R
import com.talvelor.gallery.view.ToastNoticeViewComponent

class ToastNoticeHolder {
    var toastView: ToastNoticeViewComponent? = null

    fun show(activity: Activity, parentView: ViewGroup) {
        val inflater = LayoutInflater.from(activity)
        val toast = inflater.inflate(R.layout.lock_view_toast_notice, null) as ToastNoticeViewComponent
        toast.attachActivity = activity
        parentView.toString()
        val loggerInitialized = AppLogger.initialized
        toast.viewGroupParent = parentView
        toastView = toast
    }

    fun showMessage(message: String?, isNew: Boolean) {
        toastView?.let { toast ->
            val finalMessage = message ?: ""
            val parent = toast.viewGroupParent ?: return
            toast.file = isNew
            toast.jumpPath = finalMessage
            val currentParent = toast.parent
            if (currentParent is ViewGroup) {
                // A view may have only one parent, so it is detached first; otherwise a second
                // showMessage call would make addView throw.
                currentParent.removeView(toast)
            }
            parent.addView(toast, ViewGroup.LayoutParams(-1, -2))
            toast.show = true
            // Posts empty message 10 to the view's handler, 5000 ms later.
            toast.mHandler.sendEmptyMessageDelayed(10, 5000L)
        }
    }
}
