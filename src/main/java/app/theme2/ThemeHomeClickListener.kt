/*
 * Debounced click handler that passes its captured item and position to the home adapter's
 * callback; if callback is null the click is ignored.
 */
package app.theme2

import android.view.View
import app.db.entity.ThemeLockItem
import com.talvelor.applock.theme.adapter.ThemeHomeChildRvAdapter
import listeners.DebounceClickListener

class ThemeHomeClickListener(
    val adapter: ThemeHomeChildRvAdapter,
    val item: ThemeLockItem,
    val position: Int
) : DebounceClickListener() {

    override fun mFilterClick(v: View?) {
        adapter.callback?.invoke(item, position)
    }
}
