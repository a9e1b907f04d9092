/*
 * Holds the app-selection screen's observable state. Apps, clicks and string-to-index maps are
 * LiveEvents, selectedCount is a MutableLiveData that keeps its latest value, and selectedApps is
 * a plain list that notifies no observer.
 */
package com.talvelor.applock.hideapp.guide.vm

import androidx.lifecycle.MutableLiveData
import app.db.entity.AppInfo
import com.talvelor.bases.component.activitys.BaseViewModel
import livedata.LiveEvent

class SelectAppHideViewModel : BaseViewModel() {
    val maxCount: Int = 5

    val apps: LiveEvent<List<AppInfo>> = LiveEvent()
    val selectedCount: MutableLiveData<Int> = MutableLiveData<Int>()
    val appClickEvent: LiveEvent<AppInfo> = LiveEvent()
    val selectedApps: ArrayList<AppInfo?> = ArrayList<AppInfo?>()
    val appIndexes: LiveEvent<HashMap<String, Int>> = LiveEvent<HashMap<String, Int>>()
}
