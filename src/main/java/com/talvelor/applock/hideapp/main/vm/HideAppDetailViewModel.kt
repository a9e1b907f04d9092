/*
 * Holds one LiveEvent carrying an AppInfo list, published as a plain JVM field for Java callers.
 */
package com.talvelor.applock.hideapp.main.vm

import com.talvelor.bases.component.activitys.BaseViewModel
import app.db.entity.AppInfo
import livedata.LiveEvent

class HideAppDetailViewModel : BaseViewModel() {

    @JvmField
    val apps = LiveEvent<ArrayList<AppInfo>>()

}
