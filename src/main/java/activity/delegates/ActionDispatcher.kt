package activity.delegates

import android.view.KeyEvent
import app.lock.model.AttemptRecord
import app.notify.search.HideNotificationSearchFragment
import com.talvelor.applock.databinding.LockFragmentSearchBinding
import com.talvelor.applock.hidenotification.HideNotificationGuideActivity
import com.talvelor.browser.home.PrivacyBrowserActivity
import com.talvelor.clean.similar.SimilarActivity
import com.talvelor.gallery.view.BottomEditActionView
import gallery.bean.ImageBean

/**
 * type picks target and value: 0 SimilarActivity with AttemptRecord, 1
 * HideNotificationGuideActivity with a List, 2 PrivacyBrowserActivity, otherwise
 * BottomEditActionView with a HashSet of ImageBean.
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
                val fragment = target.supportFragmentManager.findFragmentByTag("HideNotificationGuideSearchFragment")
                // Re-run the search of an open search page with its current text
                if (fragment is HideNotificationSearchFragment) {
                    fragment.syncItems()
                    val binding = fragment.binding
                    if (binding != null) {
                        // Skipped when the fragment has no binding; the adapter refresh still
                        // runs.
                        fragment.filterItems((binding as LockFragmentSearchBinding).searchEdit.text.toString())
                    }
                }
                // With a null adapter only updateState runs.
                target.adapter?.refreshAllData(list)
                target.updateSelectedCount()
            }
            2->{
                target as PrivacyBrowserActivity
                PrivacyBrowserActivity.onResultChanged(target, value as Pair<*, *>)
            }
            else->{
                @Suppress("UNCHECKED_CAST")
                val set = value as HashSet<ImageBean>
                target as BottomEditActionView
                // The new set replaces the selection rather than merging into it.
                target.selectedItems.clear()
                target.selectedItems.addAll(set)
                val binding = target.binding
                var hasUnmarked = false
                // A non-empty selection enables all four actions; an empty one disables them with
                // their disabled icons.
                if (set.size > 0) {
                    val toggleView = binding.tvToggle
                    val iconRes: Int
                    if (target.showMarkAction) {
                        // Stops at the first unmarked item; the second label and icon show only
                        // when every selected item is marked.
                        for (item in target.selectedItems) {
                            if (!item.isMarked) {
                                hasUnmarked = true
                                break
                            }
                        }
                        if (hasUnmarked) {
                            binding.tvToggle.text = target.context.getString(2131821571)
                            iconRes = 2131362517
                        } else {
                            binding.tvToggle.text = target.context.getString(2131822095)
                            iconRes = 2131362519
                        }
                    } else {
                        iconRes = 2131362533
                    }
                    target.setActionState(toggleView, iconRes, true)
                    target.setActionState(binding.tvActionStart, 2131362505, true)
                    target.setActionState(binding.tvActionCenter, 2131362540, true)
                    target.setActionState(binding.tvActionEnd, 2131362508, true)
                } else {
                    val toggleView = binding.tvToggle
                    val iconRes: Int
                    if (target.showMarkAction) {
                        binding.tvToggle.text = target.context.getString(2131821571)
                        iconRes = 2131362518
                    } else {
                        iconRes = 2131362534
                    }
                    target.setActionState(toggleView, iconRes, false)
                    target.setActionState(binding.tvActionStart, 2131362506, false)
                    target.setActionState(binding.tvActionCenter, 2131362541, false)
                    target.setActionState(binding.tvActionEnd, 2131362509, false)
                }
            }
        }
    }
}
