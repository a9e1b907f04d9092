/*
 * Gives ViewModel-backed activities a download-finished banner, handling DownloadEvent posts from
 * the default EventBus on the main thread only between onResume and onPause. An accepted event
 * attaches a DownloadCompletedView and schedules its removal after 3 seconds. After 1 second it
 * also passes an encoded copy of the task to DownloadNotifier. The tap handler, the timed removal
 * and runDeferred all share the single mDownloadCompletedView field, and each one clears it after
 * detaching.
 */
package app.download.activity

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.browser.DownloadCompletedView
import app.download.DownloadEvent
import app.util6.ThreadUtils
import com.talvelor.bases.component.activitys.ViewModelActivity
import app.m3u8.CryptoUtils
import media.HashTables
import app.download6.DownloadNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseDownloadViewModelActivity<VB : ViewBinding, VM : ViewModel> : ViewModelActivity<VB, VM>() {

    private var isVisible = false
    private var mDownloadCompletedView: DownloadCompletedView? = null

    // 下载完成回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadEvent) {
        if (isVisible) {
            // A detached banner counts as gone, so a new event replaces it; while one is attached,
            // the event and its notification are skipped.
            if (mDownloadCompletedView == null || mDownloadCompletedView!!.parent == null) {
                val view = DownloadCompletedView(this,event.taskInfo) {
                    //下载完成回调
                    HashTables.startVideoPlayerActivity(this, event.taskInfo)
                    // Uses ?. because the timed removal may already have cleared the field.
                    mDownloadCompletedView?.detach()
                    mDownloadCompletedView = null
                }
                mDownloadCompletedView = view
                view.attachToWindow(window)
                mDownloadCompletedView?.postDelayed(
                    { dismissDownloadView() },
                    3000
                )
                ThreadUtils.mainHandler.postDelayed(
                    { notifyDownloadResult(event) },
                    1000
                )
            }
        }

    }

    private fun dismissDownloadView() {
        // The null check makes repeated calls from the timer, the tap handler or runDeferred do
        // nothing after the first.
        if (mDownloadCompletedView != null) {
            mDownloadCompletedView!!.detach()
            mDownloadCompletedView = null
        }
    }

    private fun notifyDownloadResult(event: DownloadEvent) {
        DownloadNotifier.getInstance().showFallback(CryptoUtils.encode(event.taskInfo.getJsonString(), event.taskInfo.getFilePath (this)), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers after super.onCreate and unregisters before super.onDestroy, so events only
        // arrive while the activity is set up.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
    }

    override fun onPause() {
        super.onPause()
        isVisible = false
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /** The delayed removal of the download-finished banner. */
        @JvmStatic
        fun runDeferred(activity: BaseDownloadViewModelActivity<*, *>) {
            activity.dismissDownloadView()
        }
    }
}
