/*
 * Connects the browser module to the rest of the app through the BrowserProvider interface. Most
 * methods are debug entry points: each builds sample VideoTaskInfo data or fixed strings and shows
 * a dialog, notification or view, with no-op callbacks. The remaining methods work on the download
 * records through DownloadRecords. They delete or hide records by file name, read the download
 * folder from the user profile, restart pending downloads through DownloadServiceHolder, and store
 * per-video view and playback state. The state-saving methods post an event on LiveEventBus first,
 * so observers update at once, and then write the record on a pool thread.
 */
package com.talvelor.browser.global

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.MainApplication
import app.browser.DownloadCompletedView
import app.common.DialogHelper
import app.common.DownloadManager
import app.common.StorageDirs
import app.common.UserProfile
import app.download6.DemoNotifier
import app.download6.DownloadNotifier
import app.download6.DownloadUtils
import app.download2.VideoTaskInfo
import app.lock2.LockTask
import app.m3u8.CryptoUtils
import app.m3u8.ThreadPoolManager
import app.util4.ResourceUtil
import app.util6.ThreadUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.router.provider.BrowserProvider
import com.talvelor.browser.R
import com.talvelor.bases.R as CommonRes
import com.talvelor.browser.databinding.BrowserItemDownloadProgressBinding
import com.talvelor.browser.download.dialog.StoragePathDialog
import com.talvelor.browser.home.PrivacyBrowserActivity
import com.talvelor.browser.home.dialog.DownloadDialog
import com.talvelor.browser.home.dialog.ManualVideoDialog
import com.talvelor.browser.home.dialog.NoCopyrightDialog
import com.talvelor.browser.home.dialog.NoResourceFoundDialog
import com.talvelor.browser.home.dialog.WebParsingDialog
import download.db.DownloadRecords
import downloader.DownloadServiceHolder

/**
 * 浏览器（BrowserProvider）模块跨模块调用：调试入口、下载、播放进度上报等。
 */
class BrowserProviderImpl : BrowserProvider {
    /**
     * Kept as a field so the close callback can reach the view it belongs to; each debug call
     * replaces the previous reference.
     */
    private var downloadCompletedView: DownloadCompletedView? = null

    override fun debugShowDownloadCompletedView(context: Context, window: Window) {
        // The callback reads the field instead of a local because the lambda is built before the
        // constructor returns; when run, it detaches the view from its parent ViewGroup, if it has
        // one.
        downloadCompletedView = DownloadCompletedView(context, VideoTaskInfo()) {
            downloadCompletedView?.apply {
                if (parent is ViewGroup && parent != null) {
                    (parent as ViewGroup).removeView(this)
                }
            }
        }
        // Attached only after the field is assigned, so a close triggered from the attached view
        // finds a non-null reference.
        downloadCompletedView?.attachToWindow(window)
    }

    override fun debugShowDownloadPathDialog(context: Context) {
        StoragePathDialog(context, "TESTTESTTESTTESTTESTTESTTESTTESTTEST/BrowserDebug/Download/test.mp4")
            .show()
    }

    /**
     * Returns an unattached progress row: testType 0 shows the downloading style with speed text,
     * 1 paused, 2 completed, and any other value failed.
     */
    override fun debugShowDownloadProgressView(context: Context, testType: Int): View {
        // Inflated with a null parent and attachToRoot false, so the caller decides where the
        // returned root goes.
        val binding = BrowserItemDownloadProgressBinding.inflate(LayoutInflater.from(context), null, false)
        binding.textView1.text = "200.3MB"
        binding.imageView2.visibility = View.VISIBLE
        binding.titleText.text = "Test_ttttttttt_test_123_456_789_video.mp4"
        val statusImageView = binding.imageView4
        val statusTextView = binding.textView3
        if (testType == 0) {
            binding.textView2.text = "2.3MB/s"
            statusTextView.text = "+1.2MB/s"
            statusImageView.setImageResource(R.drawable.browser_resource_download_status_0)
        } else if (testType == 1) {
            statusTextView.text = ResourceUtil.getStringRes(CommonRes.string.resource_pause)
            statusTextView.setTextColor(ResourceUtil.getColorRes(CommonRes.color.black00))
            statusImageView.setImageResource(R.drawable.browser_resource_download_status_1)
        } else if (testType == 2) {
            statusTextView.text = ResourceUtil.getStringRes(CommonRes.string.download_status_completed)
            statusTextView.setTextColor(ResourceUtil.getColorRes(CommonRes.color.FF67C056))
            statusImageView.setImageResource(R.drawable.browser_resource_download_status_2)
        } else {
            statusTextView.text = ResourceUtil.getStringRes(CommonRes.string.failed)
            statusTextView.setTextColor(ResourceUtil.getColorRes(CommonRes.color.FF505050))
            statusImageView.setImageResource(R.drawable.browser_resource_download_status_3)
        }
        return binding.root
    }

    /**
     * With isSingleFlag true the dialog lists one sample video; with false it lists four, and only
     * the second is marked finished.
     */
    override fun debugShowDownloadVideoDialog(context: Context, isSingleFlag: Boolean) {
        val videos: MutableList<VideoTaskInfo> = ArrayList()
        run {
            val videoTaskInfo = VideoTaskInfo()
            // The product is computed as Int and then widened: 20 h gives 72,000,000 ms, well
            // inside the Int range.
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_1.mp4"
            videoTaskInfo.fileSize = 99990000L
            videos.add(videoTaskInfo)
        }
        if (!isSingleFlag) {
            run {
                val videoTaskInfo = VideoTaskInfo()
                videoTaskInfo.videoLength = (12 * 60 * 60 * 1000).toLong()
                videoTaskInfo.fileName =
                    "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_2.mp4"
                videoTaskInfo.finished = true
                videos.add(videoTaskInfo)
            }
            run {
                val videoTaskInfo = VideoTaskInfo()
                videoTaskInfo.videoLength = (8 * 60 * 60 * 1000).toLong()
                videoTaskInfo.fileName =
                    "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_3.mp4"
                videos.add(videoTaskInfo)
            }
            run {
                val videoTaskInfo = VideoTaskInfo()
                videoTaskInfo.videoLength = (16 * 60 * 60 * 1000).toLong()
                videoTaskInfo.fileName =
                    "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_4.mp4"
                videos.add(videoTaskInfo)
            }
        }
        // The selection callback is empty, so choosing videos in this debug dialog has no effect.
        val dialog =
            DownloadDialog(context, false, videos) { selectedVideos, checked -> }
        dialog.show()
        dialog.updateSelectedPosition(1)
    }

    /**
     * Shows the five test notifications, types 0 through 4, one call each.
     */
    override fun debugShowFakeNotify(context: Context) {
        DemoNotifier.getInstance().showTestNotification(0, context)
        DemoNotifier.getInstance().showTestNotification(1, context)
        DemoNotifier.getInstance().showTestNotification(2, context)
        DemoNotifier.getInstance().showTestNotification(3, context)
        DemoNotifier.getInstance().showTestNotification(4, context)
    }

    override fun debugShowHttpRequestDialog(context: Context) {
        // The dialog builder needs an Activity, so any other Context makes this a silent no-op.
        val activity = context as? Activity ?: return
        val builder = AlertDialog.Builder(
            activity
        )
        val dialogView =
            LayoutInflater.from(activity)
                .inflate(R.layout.layout_dialog_password, null)
        val tv = dialogView.findViewById<TextView>(R.id.tv_des)
        tv.text = "Server message: fake realm"
        builder.setView(dialogView)
        builder.setTitle(ResourceUtil.getStringRes(CommonRes.string.string_021))
        builder.setCancelable(true)
        builder.setPositiveButton(
            ResourceUtil.getStringRes(CommonRes.string.string_021)
        ) { dialog: DialogInterface?, which: Int -> }
        builder.setNegativeButton(
            ResourceUtil.getStringRes(CommonRes.string.string_adv_privacy_cancel)
        ) { dialog: DialogInterface?, which: Int -> }
        // The builder is handed to DialogHelper instead of calling show() on it directly; both
        // buttons have empty handlers.
        DialogHelper.showCornerDialog(activity, builder)
    }

    override fun debugShowNoCopyrightDialog(context: Context) {
        val noResourceFoundDialog = NoCopyrightDialog(context, "https://www.testtesttesttesttest.com/")
        noResourceFoundDialog.show()
    }

    override fun debugShowNoResourceDialog(context: Context) {
        val noResourceFoundDialog = NoResourceFoundDialog(context)
        noResourceFoundDialog.show()
    }

    override fun debugShowParsingDialog(context: Context) {
        val webParsingDialog = WebParsingDialog(context)
        webParsingDialog.show()
    }

    /**
     * Like the HTTP request dialog, this needs an Activity, shows a titled message with two no-op
     * buttons and goes through DialogHelper.
     */
    override fun debugShowResubmissionDialog(context: Context) {
        val activity = context as? Activity ?: return
        val builder = AlertDialog.Builder(
            activity
        )
        builder.setTitle(ResourceUtil.getStringRes(CommonRes.string.string_238))
        builder.setMessage(ResourceUtil.getStringRes(CommonRes.string.page_lw_hide_home))
        builder.setCancelable(true)
        builder.setPositiveButton(
            ResourceUtil.getStringRes(CommonRes.string.string_ab)
        ) { dialog: DialogInterface?, which: Int -> }
        builder.setNegativeButton(
            ResourceUtil.getStringRes(CommonRes.string.string_adv_privacy_cancel)
        ) { dialog: DialogInterface?, which: Int -> }
        DialogHelper.showCornerDialog(activity, builder)
    }

    /**
     * Builds ten sample videos, all 20 hours long, with qualities falling from 2160 to 144. The
     * last four share 144, and only the entry with quality 720 is finished. These exercise the
     * manual dialog's list with a long, partly repeated set.
     */
    override fun debugShowVideoManualDialog(context: Context) {
        val videos: MutableList<VideoTaskInfo> = ArrayList()
        run {
            val videoTaskInfo = VideoTaskInfo()
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_0.mp4"
            videoTaskInfo.videoQuality = 2160
            videoTaskInfo.fileSize = 99990000L
            videos.add(videoTaskInfo)
        }
        run {
            val videoTaskInfo = VideoTaskInfo()
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_1.mp4"
            videoTaskInfo.videoQuality = 1080
            videoTaskInfo.fileSize = 99990000L
            videos.add(videoTaskInfo)
        }
        run {
            val videoTaskInfo = VideoTaskInfo()
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_2.mp4"
            videoTaskInfo.videoQuality = 720
            videoTaskInfo.finished = true
            videos.add(videoTaskInfo)
        }
        run {
            val videoTaskInfo = VideoTaskInfo()
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_3.mp4"
            videoTaskInfo.videoQuality = 540
            videos.add(videoTaskInfo)
        }
        run {
            val videoTaskInfo = VideoTaskInfo()
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_4.mp4"
            videoTaskInfo.videoQuality = 360
            videos.add(videoTaskInfo)
        }
        run {
            val videoTaskInfo = VideoTaskInfo()
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_5.mp4"
            videoTaskInfo.videoQuality = 240
            videos.add(videoTaskInfo)
        }
        run {
            val videoTaskInfo = VideoTaskInfo()
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_6.mp4"
            videoTaskInfo.videoQuality = 144
            videos.add(videoTaskInfo)
        }
        run {
            val videoTaskInfo = VideoTaskInfo()
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_7.mp4"
            videoTaskInfo.videoQuality = 144
            videos.add(videoTaskInfo)
        }
        run {
            val videoTaskInfo = VideoTaskInfo()
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_8.mp4"
            videoTaskInfo.videoQuality = 144
            videos.add(videoTaskInfo)
        }
        run {
            val videoTaskInfo = VideoTaskInfo()
            videoTaskInfo.videoLength = (20 * 60 * 60 * 1000).toLong()
            videoTaskInfo.fileName =
                "TestTestTestTestTestTestTestTestTestTestTestTestTestTestTestTestVideo_9.mp4"
            videoTaskInfo.videoQuality = 144
            videos.add(videoTaskInfo)
        }

        // As with the other debug dialogs, the selection callback does nothing.
        val dialog = ManualVideoDialog(context, false, videos) { video, checked -> }
        dialog.show()
        dialog.applyLayoutForOrientation(1)
    }

    /**
     * A null list returns at once. Each name is looked up, and a matching record is deleted. One
     * second later a fallback notification is shown on the main thread for that record's file
     * path. Names without a record are skipped. The lookups and deletes run on the caller's
     * thread.
     */
    override fun deleteVideoByFileName(fileNames: MutableList<String?>?) {
        fileNames ?: return
        for (fileName in fileNames) {
            // Null entries in the list are passed to the lookup unchanged.
            val downloadVideo = DownloadRecords.findByFileName(MainApplication.appContext, fileName)
            if (downloadVideo != null) {
                DownloadRecords.deleteById(MainApplication.appContext, downloadVideo.downloadId)
                // The lambda holds the record read before the delete, so the JSON and path used
                // for the notification are still available after the row is gone.
                ThreadUtils.mainHandler.postDelayed({
                    DownloadNotifier.getInstance().showFallback(
                        CryptoUtils.buildFilePath(
                            downloadVideo.getJsonString(),
                            downloadVideo.getFilePath(MainApplication.appContext)
                        ), MainApplication.appContext
                    )
                }, 1000)
            }
        }
    }

    /**
     * Loads the profile on every call and returns its fileDir, which may be null.
     */
    override fun getDownloadPath(): String? {
        return UserProfile.load(MainApplication.appContext).fileDir
    }

    /**
     * Uses the same lookup as deleteVideoByFileName but only removes the matching records, with no
     * notification; this code does not touch the video files.
     */
    override fun moveVideoToPrivate(fileNames: MutableList<String?>?) {
        fileNames ?: return
        for (fileName in fileNames) {
            val downloadVideo = DownloadRecords.findByFileName(MainApplication.appContext, fileName)
            if (downloadVideo != null) {
                DownloadRecords.deleteById(MainApplication.appContext, downloadVideo.downloadId)
            }
        }
    }

    /**
     * When the download service is already running, this returns early only below API 35
     * (VANILLA_ICE_CREAM). From API 35 on, the restart goes ahead even if the service is running.
     */
    override fun redownloadTask() {
        if (DownloadServiceHolder.isServiceRunning() && Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return
        // The custom download folder is set before the service work is queued, so that work sees
        // the current directory.
        StorageDirs.customDownloadDir = DownloadUtils.getDownloadDir()
        DownloadServiceHolder.execute {
            val context: Context? = MainApplication.appContext
            val handler = PrivacyBrowserActivity.sHandler
            // With no application context the LockTask is not queued, but the delayed clear below
            // is still scheduled.
            if (context != null) {
                ThreadPoolManager.getInstance()
                    .execute(LockTask(context, handler))
            }
            // Three seconds after the work starts, the retry states are cleared on the main
            // thread; the safe call skips this when retryStates is null.
            ThreadUtils.mainHandler.postDelayed(
                Runnable {
                    DownloadManager.retryStates?.clear()
                }, 3000
            )
        }
    }

    /**
     * The id is posted on the bus first, so observers of this key update at once; the record is
     * then written on a pool thread.
     */
    override fun setVideoHaveView(downloadId: Long) {
        LiveEventBus
            .get<Any>("browser_have_view_video")
            .post(downloadId)
        ThreadUtils.executeOnPool(4) {
            val downloadVideo = DownloadRecords.findById(MainApplication.appContext, downloadId)
            // The write is skipped when the record is missing or already marked as viewed, so
            // repeat calls cost only a read.
            if (downloadVideo != null && !downloadVideo.haveView) {
                downloadVideo.haveView = true
                DownloadRecords.updateExtras(MainApplication.appContext, downloadVideo)
            }
        }
    }

    /**
     * Posts the id, progress and length as a Triple on the bus, then saves progress and length to
     * the record on a pool thread.
     */
    override fun updateVideoProgress(downloadId: Long, videoProgress: Int, videoLength: Long) {
        LiveEventBus
            .get<Any>("browser_video_last_progress")
            .post(Triple(downloadId, videoProgress, videoLength))
        ThreadUtils.executeOnPool(4) {
            val downloadVideo = DownloadRecords.findById(MainApplication.appContext, downloadId)
            // If no record has this id, the event has still gone out but nothing is saved; an
            // existing record is overwritten on every call, with no check for changed values.
            if (downloadVideo != null) {
                downloadVideo.playProgress = videoProgress
                downloadVideo.videoLength = videoLength
                DownloadRecords.updateExtras(MainApplication.appContext, downloadVideo)
            }
        }
    }
}
