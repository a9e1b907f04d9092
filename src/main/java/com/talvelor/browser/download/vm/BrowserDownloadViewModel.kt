package com.talvelor.browser.download.vm

import app.download2.VideoTaskInfo
import com.talvelor.bases.component.activitys.BaseViewModel
import livedata.LiveEvent

class BrowserDownloadViewModel : BaseViewModel() {
    /**
     * Each inner list is one group of video tasks, and the outer list orders the groups.
     */
    val videoGroups: LiveEvent<List<List<VideoTaskInfo>>> = LiveEvent()
}
