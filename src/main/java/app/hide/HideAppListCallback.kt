/*
 * Receives a freshly loaded app list and pushes it to the hide-app screen. First, the search
 * fragment (if attached) reloads and reapplies its current query text. Then the main adapter takes
 * the list and the selection state is refreshed.
 */
package app.hide

import app.db.entity.AppInfo
import com.talvelor.applock.databinding.LockFragmentSearchBinding
import com.talvelor.applock.hideapp.guide.SelectAppHideActivity
import search.SearchFragment

class HideAppListCallback(private val activity: SelectAppHideActivity) :
         Function1<Any?, Unit> {
        override fun invoke(value: Any?) {
            @Suppress("UNCHECKED_CAST")
            val appList = value as List<AppInfo>
            val searchFragment =
                activity.supportFragmentManager.findFragmentByTag("LockHideAppSearchFragment")
            if (searchFragment != null && searchFragment is SearchFragment) {
                searchFragment.refreshList()
                val binding = searchFragment.binding as LockFragmentSearchBinding?
                if (binding != null) {
                    searchFragment.filterApps(binding.searchEdit.text.toString())
                }
            }
            activity.hideAppAdapter?.refreshAllData(appList)
            activity.refreshSelectedApps()
        }
    }
