/*
 * Holds observable streams for an app selection screen: the app list, apps grouped in a
 * SparseArray by integer key, the loading state, the selected count and the selected app. It also
 * keeps two volatile fields that other threads may write.
 */
package com.talvelor.applock.hidenotification.vm

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.talvelor.bases.component.activitys.BaseViewModel
import app.db.entity.AppInfo
import livedata.LiveEvent

class HideNotificationSelectViewModel : BaseViewModel() {

    val appListLiveData = LiveEvent<List<AppInfo>>()

    val groupedAppsLiveData = LiveEvent<SparseArray<List<AppInfo>>>()

    val loadingLiveData = LiveEvent<Boolean>()

    val selectedCountLiveData = MutableLiveData<Int>()

    val selectedAppLiveData = LiveEvent<AppInfo>()

    @Volatile
    var pendingValue: Any = emptyList<Any>()

    @Volatile
    var selectedPackages: Set<String>? = null

}
