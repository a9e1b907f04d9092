/*
 * Keeps the observable state of the app-hiding main screen: LiveEvent streams for app lists,
 * icons, grouped apps and a single app, a count LiveData, a plain selection list and two tab
 * titles. loadApps hands this view model, the activity and a re-import flag to LoadAppsTask on a
 * background thread, passing itself so the task can reach these fields.
 */
package com.talvelor.applock.hideapp.main.vm

import android.graphics.drawable.Drawable
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.talvelor.applock.R
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.bases.component.activitys.BaseViewModel
import app.db.entity.AppInfo
import livedata.LiveEvent
import loader.LoadAppsTask
import app.util4.ResourceUtil
import app.util6.ThreadUtils

class HideAppMainViewModel : BaseViewModel() {

    val apps = LiveEvent<ArrayList<AppInfo>>()
    val icons = LiveEvent<ArrayList<Drawable>>()// 图标
    val groupedApps = LiveEvent<SparseArray<ArrayList<AppInfo>>>()
    val count = MutableLiveData<Int>()
    val app = LiveEvent<AppInfo>()
    /**
     * Plain list: adding or removing entries notifies no observer.
     */
    val selectedApps = ArrayList<AppInfo>()
    /**
     * Resolved once when the view model is built, with the imported title first and the add-apps
     * title second.
     */
    val tabTitles: Array<String> =
        arrayOf(ResourceUtil.getStringRes(R.string.imported), ResourceUtil.getStringRes(R.string.add_apps))

    fun loadApps(
        baseActivity: HideAppMainActivity,
        isReImport: Boolean
    ) {
        // The work runs off the main thread; isReImport is passed through unchanged, so its effect
        // lies in LoadAppsTask.
        ThreadUtils.executeBackground(LoadAppsTask(this, isReImport, baseActivity))
    }

}
