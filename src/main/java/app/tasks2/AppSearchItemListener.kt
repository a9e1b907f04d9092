package app.tasks2

import android.view.View
import app.db.entity.AppInfo
import app.notify.search.HideNotificationAppSearchFragment
import listeners.OnItemClickListener

/**
 * A tap on an app found by the search panel counts as a tap in the screen underneath, which
 * holds the hide/show logic; the found row is then redrawn.
 */
class AppSearchItemListener(private val fragment: HideNotificationAppSearchFragment) : OnItemClickListener<AppInfo> {
    override fun onItemClick(view: View?, app: AppInfo?, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (fragment.activity as? OnItemClickListener<Any?>)?.onItemClick(view, app, position)
        fragment.adapter?.notifyItemChanged(position)
    }
}
