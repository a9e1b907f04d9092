package app.download

import app.download2.VideoTaskInfo

/** A download finished: the screens open show a banner for the task and notify it. */
class DownloadEvent(@JvmField val taskInfo: VideoTaskInfo)
