package theme

import android.view.View
import app.db.entity.ThemeLockItem
import app.theme.model.ThemeSection
import com.talvelor.applock.theme.adapter.ThemeHomeRvAdapter
import listeners.OnItemClickListener

/** A theme tapped in a home row opens it: its group's name and its place in the row go on. */
class ThemeHomeChildListener(
    private val adapter: ThemeHomeRvAdapter,
    private val section: ThemeSection?
) : OnItemClickListener<ThemeLockItem> {
    override fun onItemClick(view: View?, item: ThemeLockItem?, position: Int) {
        adapter.itemCallback.invoke(section?.category, position)
    }
}
