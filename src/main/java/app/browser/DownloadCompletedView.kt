/*
 * Shows a download-finished popup pinned to the bottom of an activity window and hands its record
 * to a play callback when tapped. The constructor inflates the layout into this view and wires one
 * DownloadPlayClickListener to both the confirm button and the whole view. attachToWindow adds the
 * view to the window's decor view and reports an event. detach, which the listener calls first on
 * a tap, removes the view from whatever parent holds it.
 */
package app.browser

import app.analytics2.LockReporter
import app.download2.VideoTaskInfo
import app.lock.listeners.HapticUtils
import app.util4.ResourceUtil
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.talvelor.browser.databinding.BrowserDialogDownloadCompletedBinding

class DownloadCompletedView @JvmOverloads constructor(
    context: Context,
    var record: VideoTaskInfo?,
    var playCallback: ((VideoTaskInfo) -> Unit)?
) : FrameLayout(context) {

    /**
     * Inflation attaches the layout to this view, and the same listener instance serves both the
     * button and the whole popup.
     */
    init {
        val inflate = BrowserDialogDownloadCompletedBinding.inflate(LayoutInflater.from(context), this, true)
        val downloadPlayClickListener = DownloadPlayClickListener(this)
        inflate.run {
            confirmButton.setOnClickListener( downloadPlayClickListener)
        }
        // The view has no parent yet, so rootView is this view itself, and a tap anywhere on the
        // popup plays the record.
        rootView.apply {
            setOnClickListener(downloadPlayClickListener)
        }
     }

    /**
     * Sends the download-ok event on every call, whether or not the view was added.
     */
    fun attachToWindow(window: Window?) {
        // 防止重复 add
        if (parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        }

        // If the window is null or its root is not a FrameLayout, nothing is added, but the event
        // below is still sent.
        val decor = window?.decorView?.rootView as? FrameLayout
        decor?.apply {
            // Full width and wrap height, pinned to the bottom centre with a bottom margin and
            // side margins.
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                bottomMargin = HapticUtils.scaledDimension(
                    2131100183,
                    166f,
                    0.5f
                ).toInt()
                marginStart = HapticUtils.scaledDimension(2131100183,16f,0.5f).toInt()
                marginEnd = (ResourceUtil.getDimensionPx(2131100183) * 16f + 0.5f).toInt()
            }
            addView(this@DownloadCompletedView, params)
        }
        LockReporter.sendEvent(
            "web_download",
            "web_download_video_download_ok"
        )
    }

    /**
     * Does nothing when the popup has no parent, so a second call has no effect.
     */
    fun detach() {
        // 直接通过 parent 获取 ViewGroup，无论挂载在哪
        if (parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        }
    }
}
