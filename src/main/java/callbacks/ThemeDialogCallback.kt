package callbacks

import android.view.View
import app.db.entity.ThemeLockItem
import app.theme3.ThemeHomeDeleteTask
import app.util6.ThreadUtils
import com.talvelor.applock.theme.ThemeHomeActivity
import com.talvelor.applock.theme.adapter.ThemeHomeRvAdapter

/** Kind 1: the "delete this custom theme?" dialog; confirmed, the theme and its files are deleted. */
class ThemeDialogCallback(
    private val adapter: ThemeHomeRvAdapter,
    private val theme: ThemeLockItem,
    private val position: Int,
    private val kind: Int
) : CamouflageResultHandler {
    override fun onResult(view: View?, which: Int, confirmed: Boolean) {
        if (kind != 1 || !confirmed) return
        val activity = adapter.itemCallback.host as? ThemeHomeActivity ?: return
        ThreadUtils.executeBackground(ThemeHomeDeleteTask(theme, activity.mViewModel, position))
    }
}
