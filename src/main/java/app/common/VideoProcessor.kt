/*
 * Takes a finished DownloadTask and picks its next step from the stored VideoTaskInfo. A task in
 * state 3 goes back to state 1, its .mp4 is renamed to .ts and it is started again. Otherwise the
 * stored length is refreshed, then the file is merged with its .ts companion or remuxed by ffmpeg,
 * or the task completes. The context field must hold a DownloadManager, because processTask casts
 * it.
 */
package app.common

import android.text.TextUtils
import download.db.DownloadRecords
import app.download2.VideoTaskInfo
import downloader.DownloadTask
import app.m3u8.CdnUrls
import app.m3u8.CostStrategy
import org.greenrobot.eventbus.EventBus
import analytics.Analytics
import com.mobile.ffmpeg.FFmpegImpl
import events.DownloadEvent as TaskStateEvent
import ffmpeg.FfmpegCommand
import java.io.File

class VideoProcessor(@JvmField val context: Any?) {

    constructor(manager: DownloadManager) : this(manager as Any?)

    /**
     * Called for a finished download: either renames the file to .ts and hands the task back,
     * or starts an ffmpeg merge / remux, or finishes the task.
     */
    fun processTask(task: DownloadTask) {
        val videoTask = task.getTaskInfo() as VideoTaskInfo
        val status = videoTask.status
        val manager = context as DownloadManager
        // The new state is persisted and announced before the rename. Only if the rename succeeds
        // is the task removed from DownloadTracker under its old path and restarted; a failed
        // rename completes it.
        if (status == 3.toByte()) {
            videoTask.status = 1.toByte()
            DownloadRecords.updateDownloadState(
                CostStrategy.context,
                videoTask.downloadId,
                1
            )
            // the finished part's notification is updated (the subclass hook)
            manager.onComplete(task)
            EventBus.getDefault().post(TaskStateEvent(task))
            val mediaFile = task.getPath()
            // For /d/v.mp4 this gives /d/v.ts. Note that replace changes every ".mp4" in the path,
            // not only the extension.
            val tsFilePath = mediaFile.replace(".mp4", ".ts")
            try {
                val src = File(mediaFile)
                val dst = File(tsFilePath)
                if (src.renameTo(dst)) {
                    DownloadTracker.getInstance().removeTask(task.getPath())
                    manager.startDownload(CostStrategy.context, videoTask)
                    return
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            manager.onTaskComplete(task)
            return
        }
        // A positive reported size that differs from the stored videoLength replaces it and is
        // saved.
        if (task.getTotalSize() > 0L && task.getTotalSize() != videoTask.videoLength) {
            videoTask.videoLength = task.getTotalSize()
            DownloadRecords.updateExtras(CostStrategy.context, videoTask)
        }
        if (!TextUtils.isEmpty(videoTask.audioUrl)) {
            val mediaFile = task.getPath()
            val tsFilePath = mediaFile.replace(".mp4", ".ts")
            val ffmpegOutputFile = mediaFile.replace(".mp4", "_f_.mp4")
            // The .mp4 and the .ts are the two inputs, copied without re-encoding into
            // /d/v_f_.mp4; -y overwrites an existing output.
            val ffmpegShellCmd = "-y -i $mediaFile -i $tsFilePath -c copy $ffmpegOutputFile"
            try {
                videoTask.status = 4.toByte()
                DownloadRecords.updateDownloadState(
                        CostStrategy.context,
                        videoTask.downloadId,
                        4
                    )
                EventBus.getDefault().post(TaskStateEvent(task))
                // Any failure in creating FFmpegImpl through its no-argument constructor or
                // starting the command hands the task to onTaskComplete, after state 4 was already
                // saved.
                val ffmpeg: FfmpegCommand = FFmpegImpl::class.java
                    .getConstructor().newInstance() as FfmpegCommand
                ffmpeg.excuteCmd(ffmpegShellCmd, task)
                Analytics.logEvent("ffmpeg", "start")
                var mDefaultReferUrl = videoTask.defaultReferUrl
                mDefaultReferUrl = "ff_start:$mDefaultReferUrl"
                CdnUrls.logMessage(mDefaultReferUrl)
            } catch (e: Throwable) {
                e.printStackTrace()
                manager.onTaskComplete(task)
            }
        } else if (videoTask.discontinuity) {
            val mediaFile = task.getPath()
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
                CdnUrls.logMessage(mDefaultReferUrl)
            } catch (e: Throwable) {
                e.printStackTrace()
                manager.onTaskComplete(task)
            }
        } else {
            manager.onTaskComplete(task)
        }
    }
}
