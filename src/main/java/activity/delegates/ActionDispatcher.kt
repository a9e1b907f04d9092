/*
 * Delivers one callback value to one of three screens, picked by the type fixed at construction.
 * On each call the target is cast to the matching activity, so a wrong target or value type throws
 * ClassCastException. Type 1 re-filters an open search page before giving the new list to the
 * adapter. Any other type does nothing.
 */
package activity.delegates

import android.view.KeyEvent
import app.lock.model.AttemptRecord
import app.notify.search.HideNotificationSearchFragment
import com.talvelor.applock.databinding.LockFragmentSearchBinding
import com.talvelor.applock.hidenotification.HideNotificationGuideActivity
import com.talvelor.browser.home.PrivacyBrowserActivity
import com.talvelor.clean.similar.SimilarActivity

/**
 * type picks target and value: 0 SimilarActivity with AttemptRecord, 1
 * HideNotificationGuideActivity with a List, 2 PrivacyBrowserActivity.
 */
class ActionDispatcher(private val target: KeyEvent.Callback,private val type:Int): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(type){
            0->{
                target as SimilarActivity
                target.updateSummary(value as AttemptRecord)
            }
            1->{
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                target as HideNotificationGuideActivity
                // With no search page shown, the lookup finds nothing and the is-check skips the
                // re-filter.
                val fragment = target.supportFragmentManager.findFragmentByTag("HideNotificationGuideSearchFragment")
                // Re-run the search of an open search page with its current text
                if (fragment is HideNotificationSearchFragment) {
                    fragment.resetSearch()
                    val binding = fragment.binding
                    if (binding != null) {
                        // A null binding skips re-filtering, but the list refresh below still
                        // runs.
                        fragment.filterItems((binding as LockFragmentSearchBinding).searchEdit.text.toString())
                    }
                }
                // With no adapter, the refresh is skipped, but updateSelectedCount on the next
                // line still runs.
                target.adapter?.refreshAllData(list)
                target.updateSelectedCount()
            }
            2->{
                target as PrivacyBrowserActivity
                // The value must be a Pair; its element types are not checked here.
                PrivacyBrowserActivity.onResultChanged(target, value as Pair<*, *>)
            }
        }
    }
}
