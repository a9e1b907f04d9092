/*
 * Sends one callback value to one of five handlers on target, chosen by mode. The handlers start
 * the cleaning progress, rebuild the app picker's letter guide, delete a theme item, forward a
 * tapped app from search, or refresh the hide-app pages. Each branch casts both target and p1 to
 * the types it expects, so a wrong pairing throws.
 */
package app.listeners

import android.util.SparseArray
import androidx.lifecycle.lifecycleScope
import com.talvelor.applock.customlock.CustomUnlockTimeSelectAppActivity
import com.talvelor.applock.databinding.LockFragmentSearchBinding
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.clean.removejunk.CleanLoadingActivity
import app.db.entity.AppInfo
import app.search.HideAppSearchFragment
import app.util6.KeyboardUtils
import search.SearchFragment
import app.lock.listeners.SpecialFirstComparator
import kotlinx.coroutines.launch
import java.util.Collections

class ClickAction(val target: Any, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val b = target
        when (mode) {
            0 -> {
                val it = p1 as Boolean
                val activity = b as CleanLoadingActivity
                // The Boolean is ignored. runProgress runs in the activity's lifecycleScope, so it
                // is cancelled when the activity is destroyed.
                activity.lifecycleScope.launch { activity.runProgress() }
                return Unit
            }
            1 -> {
                var fragment = p1 as HashMap<String, Int>?
                val activity = b as CustomUnlockTimeSelectAppActivity
                // letterIndex is stored even when null, but the guide is rebuilt only for a
                // non-null map.
                activity.letterIndex = fragment
                val map = fragment
                if (map != null) {
                    val appList = ArrayList(map.keys)
                    // The comparator is created on first use and kept on the activity for later
                    // calls.
                    if (activity.pendingCallback == null) {
                        activity.pendingCallback = SpecialFirstComparator()
                    }
                    val comparator = activity.pendingCallback!!
                    // Only the map's keys are sorted and shown; its Int values stay in letterIndex
                    // and are not used here.
                    Collections.sort(appList, comparator)
                    val adapter = activity.guideAdapter
                    if (adapter != null) {
                        adapter.refreshAllData(appList)
                    }
                }
                return Unit
            }
            2 -> {
                return ThemeDetailActivity.onItemDeleted(b as ThemeDetailActivity, p1 as Int)
            }
            3 -> {
                var fragment = p1 as AppInfo
                val activity = b as SearchFragment
                // The keyboard is hidden first if it is showing. The app is then posted to the
                // view model; with no view model the click ends after the keyboard is hidden.
                if (KeyboardUtils.isKeyboardShowing(activity.context)) {
                    activity.toggleKeyboard(false)
                }
                val vm = activity.viewModel
                if (vm != null) {
                    vm.appClickEvent.postValue(fragment)
                }
                return null
            }
            else -> {
                val activity = b as HideAppMainActivity
                val sparseArray = p1 as SparseArray<ArrayList<AppInfo?>?>?
                if (sparseArray != null) {
                    // Failures while refreshing the pages are ignored.
                    runCatching {
                        // Inside runCatching this return exits invoke itself with Unit. An empty
                        // array therefore skips both the search refresh and setDataToViewPager.
                        if (sparseArray.size() == 0) {
                            return Unit
                        }
                        val fragmentManager = activity.supportFragmentManager
                        val fragment =
                            fragmentManager.findFragmentByTag("LockHideAllAppSearchFragment")
                        // If the search fragment is attached, it reloads all apps and reapplies
                        // the current search text before the pages get the new data.
                        if (fragment != null && fragment is HideAppSearchFragment) {
                            fragment.loadAllApps()
                            val binding = fragment.binding
                            if (binding != null) {
                                fragment.filterApps((binding as LockFragmentSearchBinding).searchEdit.text.toString())
                            }
                        }
                        activity.setDataToViewPager(sparseArray)
                    }
                }
                return Unit
            }
        }
    }
}
