package hotlist

import app.MainApplication
import app.db.entity.AppInfo
import app.lock2.LockManager
import com.talvelor.applock.home.vm.HomeViewModel

/** Hot apps in the order HomeViewModel ranked them (hotIndexMap); unranked ones last. */
class HotListComparator(val model: HomeViewModel) : Comparator<AppInfo> {
    override fun compare(a: AppInfo, b: AppInfo): Int =
        (model.hotIndexMap[a.packageName] ?: Int.MAX_VALUE).compareTo(model.hotIndexMap[b.packageName] ?: Int.MAX_VALUE)
}

/** Packages by foreground time of the last week (appUsageMap), most used first. */
class UsageTimeComparator(val model: HomeViewModel) : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int =
        (model.appUsageMap[b] ?: 0L).compareTo(model.appUsageMap[a] ?: 0L)
}

/** Packages in the order of the remote hot-lock list (hotOrderMap). */
class ListOrderComparator(val model: HomeViewModel) : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int =
        (model.hotOrderMap[a] ?: Int.MAX_VALUE).compareTo(model.hotOrderMap[b] ?: Int.MAX_VALUE)
}

/** Packages in the order of the remote hot-show list (priorityOrderMap). */
class PriorityListComparator(val model: HomeViewModel) : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int =
        (model.priorityOrderMap[a] ?: Int.MAX_VALUE).compareTo(model.priorityOrderMap[b] ?: Int.MAX_VALUE)
}

/** Keys by their value in [map], largest first. */
class MapValueSorter(val map: Map<String?, Long?>) : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int = (map[b] ?: 0L).compareTo(map[a] ?: 0L)
}

/** With no app list yet, scans the installed apps; the lists are rebuilt when "ScanAppsDone" arrives. */
class ClearListTask : Runnable {
    override fun run() {
        LockManager.Holder.INSTANCE.scanApps(MainApplication.appContext)
    }
}
