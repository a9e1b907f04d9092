package app.common

import android.os.RemoteException
import android.text.TextUtils
import download.db.DownloadRecords
import app.download2.VideoTaskInfo
import app.download3.DownloadTask
import app.m3u8.CdnUrls
import app.m3u8.CostStrategy
import app.sessions.SessionsRegistry
import appcore.AppHandle
import app.analytics.AnalyticsBridge
import analytics.Analytics
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.internal.client.zzfe
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbke
import com.mobile.ffmpeg.FFmpegImpl
import events.TaskStateEvent
import ffmpeg.FfmpegCommand
import inject.InstanceHolder
import inject.InstanceSource
import java.io.File

class VideoProcessor(@JvmField val context: Any?) : zzbke, InstanceSource {

    constructor(manager: DownloadManager) : this(manager as Any?)

    /**
     * Called for a finished download: either renames the file to .ts and hands the task back,
     * or starts an ffmpeg merge / remux, or finishes the task.
     */
    fun processTask(task: DownloadTask) {
        val videoTask = task.getInfo() as VideoTaskInfo
        val status = videoTask.status
        val manager = context as DownloadManager
        if (status == 3.toByte()) {
            videoTask.status = 1.toByte()
            DownloadRecords.updateDownloadState(
                CostStrategy.context,
                videoTask.downloadId,
                1
            )
            manager.updateTask(task)
            AnalyticsBridge.getInstance().post(TaskStateEvent(task))
            val mediaFile = task.getFilePath()
            val tsFilePath = mediaFile.replace(".mp4", ".ts")
            try {
                val src = File(mediaFile)
                val dst = File(tsFilePath)
                if (src.renameTo(dst)) {
                    FileRenameHandler.getInstance().handle(task.getFilePath())
                    manager.startDownload(CostStrategy.context, videoTask)
                    return
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            manager.onTaskComplete(task)
            return
        }
        if (task.getLength() > 0L && task.getLength() != videoTask.videoLength) {
            videoTask.videoLength = task.getLength()
            DownloadRecords.updateExtras(CostStrategy.context, videoTask)
        }
        if (!TextUtils.isEmpty(videoTask.audioUrl)) {
            val mediaFile = task.getFilePath()
            val tsFilePath = mediaFile.replace(".mp4", ".ts")
            val ffmpegOutputFile = mediaFile.replace(".mp4", "_f_.mp4")
            val ffmpegShellCmd = "-y -i $mediaFile -i $tsFilePath -c copy $ffmpegOutputFile"
            try {
                videoTask.status = 4.toByte()
                DownloadRecords.updateDownloadState(
                        CostStrategy.context,
                        videoTask.downloadId,
                        4
                    )
                AnalyticsBridge.getInstance().post(TaskStateEvent(task))
                val ffmpeg: FfmpegCommand = FFmpegImpl::class.java
                    .getConstructor().newInstance() as FfmpegCommand
                ffmpeg.excuteCmd(ffmpegShellCmd, task)
                Analytics.logEvent("ffmpeg", "start")
                var mDefaultReferUrl = videoTask.defaultReferUrl
                mDefaultReferUrl = "ff_start:$mDefaultReferUrl"
                CdnUrls.getInstance().record(mDefaultReferUrl)
            } catch (e: Throwable) {
                e.printStackTrace()
                manager.onTaskComplete(task)
            }
        } else if (videoTask.discontinuity) {
            val mediaFile = task.getFilePath()
            val ffmpegOutputFile = mediaFile.replace(".mp4", "_f_.mp4")
            val sb = StringBuilder()
            sb.append("-y -i ")
            sb.append(mediaFile)
            sb.append(" -c copy ")
            sb.append(ffmpegOutputFile)
            val cmdStr = sb.toString()
            try {
                val aClass = FFmpegImpl::class.java
                val instance = aClass.getConstructor().newInstance()
                val ffmpeg: FfmpegCommand = instance as FfmpegCommand
                ffmpeg.excuteCmd(cmdStr, task)
                Analytics.logEvent("ffmpeg", "start")
                val mDefaultReferUrl = "ff_start:" + videoTask.defaultReferUrl
                CdnUrls.getInstance().record(mDefaultReferUrl)
            } catch (e: Throwable) {
                e.printStackTrace()
                manager.onTaskComplete(task)
            }
        } else {
            manager.onTaskComplete(task)
        }
    }

    override fun get(): Any? {
        val firebaseApp = (context as InstanceHolder).value as AppHandle
        return SessionsRegistry.getInstance(firebaseApp)
    }

    override fun zza(content: MediaContent?) {
        val adView: NativeAdView = this.context as NativeAdView
        val delegate = adView.b
        if (delegate != null) {
            try {
                when (content) {
                    is zzfe -> delegate.zzdD(content.a)
                    null -> delegate.zzdD(null)
                    else -> zzo.a("Use MediaContent provided by NativeAd.getMediaContent")
                }
            } catch (e: RemoteException) {
                zzo.c("Unable to call setMediaContent on delegate", e)
            }
        }
    }
}
