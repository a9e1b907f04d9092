package events

import app.download2.VideoTaskInfo

/** A download record changed (new link, retry count): the download screen refreshes its row. */
class RecordUpdateEvent(@JvmField val record: VideoTaskInfo)
