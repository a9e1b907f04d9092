/*
 * Click handler shared by two adapters. Because the primary constructor is private, each public
 * constructor fixes the mode, 0 for the custom-unlock time adapter and 1 for the theme adapter, so
 * the casts in mFilterClick match the stored adapter and rule.
 */
package app.ui.time

import android.view.View
import app.recycler.BaseListAdapter
import app.db.entity.LayoutConfig
import app.db.entity.ThemeLockItem
import com.talvelor.applock.customlock.adapter.CustomUnlockTimeMainRvAdapter
import com.talvelor.applock.theme.adapter.ThemeListRvAdapter
import listeners.DebounceClickListener

class TimeClickListener private constructor(
    val mode: Int,
    val adapter: BaseListAdapter<*>,
    val millis: Int,
    val rule: Any
) : DebounceClickListener() {
    constructor(
        adapter: CustomUnlockTimeMainRvAdapter,
        millis: Int,
        rule: LayoutConfig
    ) : this(0, adapter, millis, rule)

    constructor(
        adapter: ThemeListRvAdapter,
        rule: ThemeLockItem,
        millis: Int
    ) : this(1, adapter, millis, rule)

    override fun mFilterClick(view: View?) {
        // The theme listener is nullable, so nothing happens when it is absent. The two listeners
        // take millis and the rule in opposite order.
        if (mode != 0) {
            (adapter as ThemeListRvAdapter).listener?.invoke(rule as ThemeLockItem, millis)
        } else {
            (adapter as CustomUnlockTimeMainRvAdapter).listener.invoke(millis, rule as LayoutConfig)
        }
    }
}
