/*
 * Shows a download-finished banner over a subclass activity while it is in the foreground, driven
 * by DownloadEvent posts on the default EventBus. The subscription spans onCreate to onDestroy,
 * and the visible flag is set in onResume and cleared in onPause. An accepted event attaches a
 * DownloadCompletedView whose tap runs DownloadCompletedCallback, and one second later passes an
 * encoded copy of the task to DownloadNotifier.
 */
package app.download.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.browser.DownloadCompletedView
import app.download.DownloadEvent
import app.util6.ThreadUtils
import com.talvelor.bases.component.activitys.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.download6.DownloadNotifier
import app.m3u8.CryptoUtils
import app.dispatch.LocaleUpdateTask

abstract class BaseDownloadActivity<VB : ViewBinding> : BaseActivity<VB>()
{
    /**
     * Public so that DownloadCompletedCallback can detach and clear it.
     */
    var downloadCompletedView: DownloadCompletedView? = null
    @JvmField var visible: Boolean = false

    final override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    final override fun onDestroy()
    {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadEvent)
    {
        // A null view has a null parent, so the first event builds a banner; while a banner is
        // still attached, later events are dropped, their notification included.
        if (visible && downloadCompletedView?.parent == null) {
            downloadCompletedView = DownloadCompletedView(this
                , event.taskInfo
                , DownloadCompletedCallback(this, event)
            ).also {
                it.attachToWindow(window)
                it.postDelayed(LocaleUpdateTask(this,3), 3000)
            }

            ThreadUtils.mainHandler.postDelayed({
                DownloadNotifier.getInstance().showFallback(
                    CryptoUtils.encode(event.taskInfo.getJsonString(), event.taskInfo.getFilePath(this)), this)
            }, 1000)
        }

    }

    final override fun onPause() {
        super.onPause()
        visible = false
    }

    override fun onResume() {
        super.onResume()
        visible = true
    }
}
