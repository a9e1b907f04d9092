/*
 * Debounced click handler that passes its captured item and position to the adapter's dataHolder
 * callback; nothing happens while that callback is null.
 */
package app.theme2

import android.view.View
import app.db.entity.ThemeLockItem
import com.talvelor.applock.theme.adapter.ThemeDownloadRvAdapter
import listeners.DebounceClickListener

class ThemeDownloadClickListener(
    val adapter: ThemeDownloadRvAdapter,
    val item: ThemeLockItem,
    val position: Int
) : DebounceClickListener() {

    override fun mFilterClick(v: View?) {
        adapter.dataHolder?.invoke(item, position)
    }

}
