/*
 * Handles LiveData values for two activities chosen by type. Type 0 flips the selection of one
 * child in SimilarActivity's currently selected group, and any other type passes a String to
 * BrowserDownloadActivity.onMoveFileRefresh.
 */
package activity.delegates

import androidx.lifecycle.Observer
import app.similar.entity.SimilarItem
import app.lock.model.SimilarGroup
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.browser.download.BrowserDownloadActivity
import com.talvelor.clean.similar.SimilarActivity

class LiveDataObserver(private val target: ViewModelActivity<*, *>,private val type:Int) : Observer<Any>  {
    override fun onChanged(value: Any) {
        when(type){
            0->{
                target as SimilarActivity
                val intValue = value as Int
                val adapter = target.mAdapter
                val index = adapter.selectedIndex
                // A negative or out-of-range selectedIndex makes the whole update a no-op.
                // intValue is not bounds-checked against item.items, so a bad child index throws.
                if (index >= 0 && index < adapter.baseList.size) {
                    val item = adapter.baseList[index] as SimilarGroup
                    val child = item.items[intValue] as SimilarItem
                    child.selected = !child.selected
                    // Only the selected group's row is redrawn, and then itemListener is called if
                    // one is set.
                    adapter.notifyItemChanged(adapter.selectedIndex)
                    adapter.itemListener?.let { it() }
                }
            }
            else->{
                target as BrowserDownloadActivity
                BrowserDownloadActivity.onMoveFileRefresh(target, value as String)
            }
        }
    }
}
