package itemclick

import android.view.View
import com.talvelor.browser.home.adapter.TabListRvAdapter

/** A tap on a tab in the tab grid: that tab is chosen and the grid closes. */
class TabItemClickListener(private val adapter: TabListRvAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.itemListener?.invoke(true, position)
    }
}
