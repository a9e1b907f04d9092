/*
 * Tap handler for a BaseDownloadActivity banner: it ignores its VideoTaskInfo argument, opens the
 * player for the event's task, then detaches the activity's banner and clears the field.
 */
package app.download.activity

import app.download.DownloadEvent
import app.download2.VideoTaskInfo
import media.HashTables

internal class DownloadCompletedCallback(
    private val activity: BaseDownloadActivity<*>,
    private val event: DownloadEvent
) : (VideoTaskInfo) -> Unit {

    override fun invoke(videoTaskInfo: VideoTaskInfo) {
        HashTables.startVideoPlayerActivity(activity, event.taskInfo)
        activity.apply {
            downloadCompletedView?.detach()
            downloadCompletedView = null
        }
    }
}
