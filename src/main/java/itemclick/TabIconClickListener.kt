package itemclick

import android.view.View
import com.talvelor.browser.home.adapter.TabListRvAdapter

/** The close icon of a tab in the tab grid: that tab is closed, with a moment to undo. */
class TabIconClickListener(private val adapter: TabListRvAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.itemListener?.invoke(false, position)
    }
}
