/*
 * A click handler that passes the section's category, or null when item is null, to itemCallback
 * with index -1.
 */
package app.theme2

import android.view.View
import com.talvelor.applock.theme.adapter.ThemeHomeRvAdapter
import listeners.DebounceClickListener
import app.theme.model.ThemeSection

class HomeFilterClickListener(
    private val adapter: ThemeHomeRvAdapter,
    private val item: ThemeSection?
) : DebounceClickListener() {
    override fun mFilterClick(view: View) {
        adapter.itemCallback.invoke(item?.category, -1)
    }
}
